/*
 * STAND-IN for the partner weather SDK's part of the native library libencrypt, which cannot be
 * had here: the request signer behind com.dradenix.mjweather.library.Digest. encodeParams signs
 * the JSON body of a registration request with the hex MD5 of its UTF-8 bytes, which the partner
 * server stand-in (stubs/java/standin/partner/PartnerServer.java) checks. Only the called member
 * is here; Digest's other natives stay unlinked and return null, as Digest catches.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT jstring JNICALL
Java_com_dradenix_mjweather_library_Digest_nativeEncodeParams(JNIEnv *env, jclass cls, jstring params)
{
    jclass stringClass = (*env)->FindClass(env, "java/lang/String");
    jmethodID getBytes = (*env)->GetMethodID(env, stringClass, "getBytes", "(Ljava/lang/String;)[B");
    jbyteArray bytes = (jbyteArray) (*env)->CallObjectMethod(env, params, getBytes, (*env)->NewStringUTF(env, "UTF-8"));
    if ((*env)->ExceptionCheck(env)) {
        return NULL;
    }
    jclass mdClass = (*env)->FindClass(env, "java/security/MessageDigest");
    jmethodID getInstance = (*env)->GetStaticMethodID(env, mdClass, "getInstance", "(Ljava/lang/String;)Ljava/security/MessageDigest;");
    jobject md = (*env)->CallStaticObjectMethod(env, mdClass, getInstance, (*env)->NewStringUTF(env, "MD5"));
    if ((*env)->ExceptionCheck(env)) {
        return NULL;
    }
    jmethodID digest = (*env)->GetMethodID(env, mdClass, "digest", "([B)[B");
    jbyteArray hash = (jbyteArray) (*env)->CallObjectMethod(env, md, digest, bytes);
    jsize len = (*env)->GetArrayLength(env, hash);
    jbyte buf[64];
    char hex[129];
    (*env)->GetByteArrayRegion(env, hash, 0, len, buf);
    for (jsize i = 0; i < len; i++) {
        sprintf(hex + 2 * i, "%02x", (unsigned char) buf[i]);
    }
    hex[2 * len] = '\0';
    return (*env)->NewStringUTF(env, hex);
}
