/* Stand-in for the native game library cocos2dcpp: each native method that Ojichu declares
 * reports its call and arguments through android.util.Log under the tag cocos2dcpp. */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *format, ...) {
	char message[512];
	va_list args;
	va_start(args, format);
	vsnprintf(message, sizeof message, format, args);
	va_end(args);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "cocos2dcpp"), (*env)->NewStringUTF(env, message));
}

static void reportString(JNIEnv *env, const char *name, jstring value, const char *more) {
	const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
	report(env, "%s %s%s", name, chars, more);
	(*env)->ReleaseStringUTFChars(env, value, chars);
}

#define NATIVE(name, ...) JNIEXPORT void JNICALL Java_com_ixlavex_Ojichu_Ojichu_##name(JNIEnv *env, jobject activity, ##__VA_ARGS__)
#define BOOL(b) ((b) ? "true" : "false")

NATIVE(setActivity) { report(env, "setActivity"); }
NATIVE(onHideJni) { report(env, "onHideJni"); }
NATIVE(onShowJni) { report(env, "onShowJni"); }
NATIVE(onFetchCompletedJni) { report(env, "onFetchCompletedJni"); }
NATIVE(onFetchFailedJni) { report(env, "onFetchFailedJni"); }
NATIVE(onVideoStartedJni) { report(env, "onVideoStartedJni"); }
NATIVE(onVideoCompletedJni, jstring itemKey, jboolean skipped) { reportString(env, "onVideoCompletedJni", itemKey, skipped ? " true" : " false"); }
NATIVE(onAdColonyV4VCRewardJni, jboolean success) { report(env, "onAdColonyV4VCRewardJni %s", BOOL(success)); }
NATIVE(onVideoViewJni, jboolean isCompletedView, jint watchedMillis, jint videoDurationMillis) {
	report(env, "onVideoViewJni %s %d %d", BOOL(isCompletedView), watchedMillis, videoDurationMillis);
}
NATIVE(onAdStartJni) { report(env, "onAdStartJni"); }
NATIVE(onAdEndJni, jboolean wasCallToActionClicked) { report(env, "onAdEndJni %s", BOOL(wasCallToActionClicked)); }
NATIVE(onAdPlayableChangedJni, jboolean isAdPlayable) { report(env, "onAdPlayableChangedJni %s", BOOL(isAdPlayable)); }
NATIVE(onAdUnavailableJni, jstring reason) { reportString(env, "onAdUnavailableJni", reason, ""); }
