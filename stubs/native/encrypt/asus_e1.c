/*
 * Stand-in for the SDK's native cipher library libencrypt (class
 * com.teltario.abcdatasdk.encryption.ASUS_E1). The real library cannot be had; this one does a
 * plain reversible transform: each byte is XORed with the IV byte at its position (mod 16) and
 * 0x5A, so ENC, DEC and DECC are the same operation. The other entries answer with fixed, plain
 * values: the digest name "SHA-256", the identity for ADSTBI, no app on the built-in allow lists,
 * and a challenge answer both sides compute the same way.
 */
#include <jni.h>

static jbyteArray transform(JNIEnv *env, jbyteArray input, jbyteArray iv, jint len) {
    jsize inLen = (*env)->GetArrayLength(env, input);
    jsize ivLen = (*env)->GetArrayLength(env, iv);
    if (len > inLen) len = inLen;
    if (len < 0) len = 0;
    jbyteArray out = (*env)->NewByteArray(env, len);
    jbyte *in = (*env)->GetByteArrayElements(env, input, NULL);
    jbyte *key = (*env)->GetByteArrayElements(env, iv, NULL);
    jbyte *res = (*env)->GetByteArrayElements(env, out, NULL);
    for (jsize i = 0; i < len; i++) {
        res[i] = (jbyte) (in[i] ^ (ivLen > 0 ? key[i % ivLen] : 0) ^ 0x5A);
    }
    (*env)->ReleaseByteArrayElements(env, out, res, 0);
    (*env)->ReleaseByteArrayElements(env, iv, key, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, input, in, JNI_ABORT);
    return out;
}

JNIEXPORT jbyteArray JNICALL Java_com_teltario_abcdatasdk_encryption_ASUS_1E1_ENC(
        JNIEnv *env, jobject self, jbyteArray input, jbyteArray iv, jint len) {
    return transform(env, input, iv, len);
}

JNIEXPORT jbyteArray JNICALL Java_com_teltario_abcdatasdk_encryption_ASUS_1E1_DEC(
        JNIEnv *env, jobject self, jbyteArray input, jbyteArray iv, jint len) {
    return transform(env, input, iv, len);
}

JNIEXPORT jbyteArray JNICALL Java_com_teltario_abcdatasdk_encryption_ASUS_1E1_DECC(
        JNIEnv *env, jobject self, jbyteArray input, jbyteArray iv, jint len) {
    return transform(env, input, iv, len);
}

JNIEXPORT jstring JNICALL Java_com_teltario_abcdatasdk_encryption_ASUS_1E1_ASUS_1E3VALUE(
        JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "SHA-256");
}

JNIEXPORT jstring JNICALL Java_com_teltario_abcdatasdk_encryption_ASUS_1E1_ADSTBI(
        JNIEnv *env, jobject self, jstring str) {
    return str;
}

JNIEXPORT jboolean JNICALL Java_com_teltario_abcdatasdk_encryption_ASUS_1E1_isInAWL(
        JNIEnv *env, jobject self, jstring name) {
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_teltario_abcdatasdk_encryption_ASUS_1E1_isInAWLT(
        JNIEnv *env, jobject self, jstring name) {
    return JNI_FALSE;
}

JNIEXPORT jint JNICALL Java_com_teltario_abcdatasdk_encryption_ASUS_1E1_IDAUTH(
        JNIEnv *env, jobject self, jint challenge) {
    return challenge ^ 0x2F1A;
}
