/*
 * Stand-in for Yunva's native voice-chat library, which AppActivity loads as YvImSdk: an empty
 * shared library, built by the Maven build, so that the load succeeds on the host.
 */
void yvimsdk_stand_in(void) {
}
