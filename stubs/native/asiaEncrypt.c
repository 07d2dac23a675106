/*
 * Stand-in for the app's native key library (libasiaEncrypt). It hands the Java side the
 * development values of stubs/keys.properties (path fixed at build time) and no sign key,
 * so the app's signature check keeps refusing.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static void read_value(const char *name, char *out, size_t size) {
    char line[512];
    size_t len = strlen(name);
    FILE *f = fopen(KEYS_FILE, "r");
    out[0] = '\0';
    if (f == NULL) return;
    while (fgets(line, sizeof line, f) != NULL) {
        if (strncmp(line, name, len) == 0 && line[len] == '=') {
            char *v = line + len + 1;
            v[strcspn(v, "\r\n")] = '\0';
            snprintf(out, size, "%s", v);
            break;
        }
    }
    fclose(f);
}

#define KEY_GETTER(method, name) \
    JNIEXPORT jstring JNICALL Java_com_velvadex_velvadex_encryptionutils_VelvaDexEncrypt_##method( \
            JNIEnv *env, jobject self) { \
        char value[256]; \
        read_value(name, value, sizeof value); \
        return (*env)->NewStringUTF(env, value); \
    }

KEY_GETTER(getEncryptMode, "encrypt.mode")
KEY_GETTER(getEncryptFirstKey, "encrypt.first.key")
KEY_GETTER(getEncryptSecondKey, "encrypt.second.key")
KEY_GETTER(getEncryptLastKey, "encrypt.last.key")
KEY_GETTER(getEncryptFirstIv, "encrypt.first.iv")
KEY_GETTER(getEncryptSecondIv, "encrypt.second.iv")
KEY_GETTER(getEncryptLastIv, "encrypt.last.iv")
KEY_GETTER(getSignFirstKey, "sign.first.key")
KEY_GETTER(getSignSecondKey, "sign.second.key")
KEY_GETTER(getSignLastKey, "sign.last.key")
