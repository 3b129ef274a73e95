/* Stand-in for the game engine's native side, which is not part of this project:
   GSFacebook.facebookDidLogin() only says that it was called. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_sylelor_GSFacebook_facebookDidLogin(JNIEnv *env, jclass cls) {
	printf("facebookDidLogin\n");
	fflush(stdout);
}
