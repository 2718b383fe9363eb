/*
 * Stand-in for the app's native library "libnative", which is not in the sources: it returns the
 * keys and settings of this machine's stand-ins (the local backend stand-in accepts them) to
 * NdkApiSecretsProvider and TrackingModule. Built by build/app/pom.xml with gcc.
 */
#include <jni.h>

#define VALUE(CLASS, NAME, TEXT) \
    JNIEXPORT jstring JNICALL Java_cz_garrimex_hry_##CLASS##_##NAME(JNIEnv *env, jobject self) { \
        return (*env)->NewStringUTF(env, TEXT); \
    }

#define SECRET(NAME, TEXT) VALUE(secrets_NdkApiSecretsProvider, NAME, TEXT)

SECRET(priveVikAppKey, "local-privevik-app-key")
SECRET(priveVikAppSecret, "local-privevik-app-secret")
SECRET(priveVikMasterPublicKey, "local-privevik-master-public-key")
SECRET(egamingUsername, "local-egaming-user")
SECRET(egamingPassword, "local-egaming-password")
SECRET(egamingClientId, "local-egaming-client")
SECRET(egamingClientSecret, "local-egaming-client-secret")
SECRET(apiLogsDbKey, "local-api-logs-db-key")
SECRET(apiGatewaySubscription, "local-api-gateway-subscription")
SECRET(bravoVelSharedSecretKey, "local-bravovel-key")
SECRET(bravoVelSharedSecretValue, "local-bravovel-value")
SECRET(dorsalinProjectToken, "local-dorsalin-project")
SECRET(dorsalinPublicKey, "local-dorsalin-public-key")

VALUE(tracking_TrackingModule, atInternetDomain, "127.0.0.1")
VALUE(tracking_TrackingModule, atInternetSite, "1")
