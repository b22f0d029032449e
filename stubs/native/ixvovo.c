/*
 * Stand-in for the SIP engine behind org.ixvovo.rtcsua.RtcFunctionWrapper (libixvovo.so), which
 * cannot be had. It speaks no SIP and carries no media: it keeps accounts and calls in memory and
 * reports their states through the static methods of RtcCallbackWrapper, from its own thread
 * attached to the JVM, where the app expects them (it posts to its UI thread itself).
 * Only the native methods the app calls are here.
 *
 * A door station is whoever sends one-line UDP datagrams to 127.0.0.1 on the port named by the
 * system property ixvovo.door.port (no property: no door stations, so no calls):
 *   REGISTER <door>                  the door can now be called and messaged by the app
 *   INVITE <door> <account> [header] rings the account if it is registered (incoming call)
 *   ANSWER <door> <account>          answers the app's call to the door
 *   BYE <door> <account>             ends the call between the two
 *   MESSAGE <door> <account> <body>  a SIP MESSAGE to the account
 * The door's address is the one its last datagram came from. The stand-in sends it, in the same
 * form with <account> <door>: INVITE (the app calls), RINGING, ANSWER and BYE (the app answered
 * 180/183, answered, hung up or turned the call down, or the account was not there) and MESSAGE.
 */
#include <jni.h>
#include <arpa/inet.h>
#include <poll.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

#define MAX_ACCOUNTS 8
#define MAX_CALLS 8
#define MAX_DOORS 32
#define NUM 64

enum { REG_ONLINE = 0, REG_OFFLINE = 2 };
enum { CALL_CALLING = 1, CALL_INCOMING = 2, CALL_RINGING = 3, CALL_CONNECTED = 4, CALL_DISCONNECTED = 5 };
enum { REASON_NULL = 0, REASON_DECLINE = 3, REASON_BUSY = 5, REASON_NOTFOUND = 6 };
enum { ANSWER_OK = 0, ANSWER_REJECT = 1, ANSWER_BUSY = 2, ANSWER_180 = 3, ANSWER_183 = 4 };

struct account { int used, registered; char number[NUM]; };
struct call { int id, state, outgoing; char me[NUM], peer[NUM]; };   /* id 0: free slot; me: the account */
struct door { char number[NUM]; struct sockaddr_in addr; };
/* one report for RtcCallbackWrapper, delivered in order on the engine thread */
struct report { struct report *next; char kind; int a, b, c; char *s1, *s2, *s3; };

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static JavaVM *vm;
static jclass wrapper;   /* RtcCallbackWrapper, set by rtc_callback_init */
static jmethodID on_incoming, on_call_state, on_register_state, on_message;
static int created, max_calls, next_call_id = 1, sock = -1, wake[2] = { -1, -1 };
static pthread_t thread;
static struct account accounts[MAX_ACCOUNTS];
static struct call calls[MAX_CALLS];
static struct door doors[MAX_DOORS];
static struct report *reports, **reports_end = &reports;

static char *dup_or_null(const char *s) { return s ? strdup(s) : NULL; }

/* queues a report (lock held) and wakes the engine thread */
static void report(char kind, int a, int b, int c, const char *s1, const char *s2, const char *s3) {
    struct report *r = calloc(1, sizeof *r);
    r->kind = kind; r->a = a; r->b = b; r->c = c;
    r->s1 = dup_or_null(s1); r->s2 = dup_or_null(s2); r->s3 = dup_or_null(s3);
    *reports_end = r; reports_end = &r->next;
    if (write(wake[1], "", 1) < 0) perror("ixvovo stand-in: wake");
}

static void copy_jstring(JNIEnv *env, jstring s, char *out, size_t size) {
    const char *c = s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
    snprintf(out, size, "%s", c ? c : "");
    if (c) (*env)->ReleaseStringUTFChars(env, s, c);
}

static void string_field(JNIEnv *env, jobject obj, const char *name, char *out, size_t size) {
    jfieldID f = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, obj), name, "Ljava/lang/String;");
    copy_jstring(env, (jstring) (*env)->GetObjectField(env, obj, f), out, size);
}

static struct door *find_door(const char *number) {
    for (int i = 0; i < MAX_DOORS; i++)
        if (doors[i].number[0] && !strcmp(doors[i].number, number)) return &doors[i];
    return NULL;
}

/* sends "<verb> <from> <to> [rest]" to the door; 0 if the door is known */
static int tell_door(const char *verb, const char *from, const char *door_number, const char *rest) {
    struct door *d = find_door(door_number);
    if (!d || sock < 0) return -1;
    char line[2048];
    int n = snprintf(line, sizeof line, "%s %s %s%s%s", verb, from, door_number, rest ? " " : "", rest ? rest : "");
    sendto(sock, line, n < (int) sizeof line ? n : (int) sizeof line - 1, 0, (struct sockaddr *) &d->addr, sizeof d->addr);
    return 0;
}

static struct account *registered_account(const char *number) {
    for (int i = 0; i < MAX_ACCOUNTS; i++)
        if (accounts[i].used && accounts[i].registered && (!number || !strcmp(accounts[i].number, number)))
            return &accounts[i];
    return NULL;
}

static struct call *find_call(int id) {
    for (int i = 0; i < MAX_CALLS && id > 0; i++)
        if (calls[i].id == id) return &calls[i];
    return NULL;
}

static struct call *call_between(const char *door, const char *me) {
    for (int i = 0; i < MAX_CALLS; i++)
        if (calls[i].id && !strcmp(calls[i].me, me) && !strcmp(calls[i].peer, door)) return &calls[i];
    return NULL;
}

/* a call of account acc with the door peer, within the engine's max_calls */
static struct call *new_call(int acc, const char *peer, int state, int outgoing) {
    int busy = 0;
    for (int i = 0; i < MAX_CALLS; i++) busy += calls[i].id != 0;
    for (int i = 0; i < MAX_CALLS && busy < max_calls; i++)
        if (!calls[i].id) {
            calls[i] = (struct call) { next_call_id++, state, outgoing, "", "" };
            snprintf(calls[i].me, NUM, "%s", accounts[acc].number);
            snprintf(calls[i].peer, NUM, "%s", peer);
            return &calls[i];
        }
    return NULL;
}

/* ends a call: the app hears DISCONNECTED with the reason, the door hears BYE */
static void end_call(struct call *c, int reason, int tell) {
    report('c', c->id, CALL_DISCONNECTED, reason, NULL, NULL, NULL);
    if (tell) tell_door("BYE", c->me, c->peer, NULL);
    c->id = 0;
}

/* the next space-separated word of *p, or NULL */
static char *word(char **p) {
    char *w = *p + strspn(*p, " ");
    if (!*w) return NULL;
    char *end = w + strcspn(w, " ");
    *p = *end ? end + 1 : end;
    *end = 0;
    return w;
}

/* one datagram from a door station (lock held) */
static void door_says(char *line, struct sockaddr_in *from) {
    line[strcspn(line, "\r\n")] = 0;
    char *rest = line, *verb = word(&rest), *door = word(&rest), *to = word(&rest);
    if (!door || strlen(door) >= NUM) return;
    struct door *d = find_door(door);
    for (int i = 0; !d && i < MAX_DOORS; i++)
        if (!doors[i].number[0]) { d = &doors[i]; snprintf(d->number, NUM, "%s", door); }
    if (d) d->addr = *from;
    if (!to) return;   /* REGISTER */
    rest += strspn(rest, " ");

    struct account *a = registered_account(to);
    int acc = a ? (int) (a - accounts) : -1;
    struct call *c = call_between(door, to);
    if (!strcmp(verb, "INVITE") && !c) {
        c = a ? new_call(acc, door, CALL_INCOMING, 0) : NULL;
        if (c) report('i', acc, c->id, 0, door, rest, NULL);
        else tell_door("BYE", to, door, NULL);
    } else if (!strcmp(verb, "ANSWER") && c && c->outgoing && c->state != CALL_CONNECTED) {
        c->state = CALL_CONNECTED;
        report('c', c->id, CALL_CONNECTED, REASON_NULL, NULL, NULL, NULL);
    } else if (!strcmp(verb, "BYE") && c) {
        end_call(c, c->outgoing && c->state != CALL_CONNECTED ? REASON_DECLINE : REASON_NULL, 0);
    } else if (!strcmp(verb, "MESSAGE") && a) {
        report('m', acc, c ? c->id : -1, 0, door, to, rest);
    }
}

static void deliver(JNIEnv *env, struct report *r) {
    jstring s1 = r->s1 ? (*env)->NewStringUTF(env, r->s1) : NULL;
    jstring s2 = r->s2 ? (*env)->NewStringUTF(env, r->s2) : NULL;
    jstring s3 = r->s3 ? (*env)->NewStringUTF(env, r->s3) : NULL;
    if (r->kind == 'r') (*env)->CallStaticVoidMethod(env, wrapper, on_register_state, r->a, r->b);
    if (r->kind == 'i') (*env)->CallStaticVoidMethod(env, wrapper, on_incoming, r->a, r->b, s1, s2);
    if (r->kind == 'c') (*env)->CallStaticVoidMethod(env, wrapper, on_call_state, r->a, r->b, r->c);
    if (r->kind == 'm') (*env)->CallStaticVoidMethod(env, wrapper, on_message, r->a, r->b, s1, s2, s3);
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionDescribe(env); (*env)->ExceptionClear(env); }
    if (s1) (*env)->DeleteLocalRef(env, s1);
    if (s2) (*env)->DeleteLocalRef(env, s2);
    if (s3) (*env)->DeleteLocalRef(env, s3);
}

/* the engine thread: reads door datagrams and delivers the queued reports */
static void *engine(void *unused) {
    JNIEnv *env;
    (*vm)->AttachCurrentThreadAsDaemon(vm, (void **) &env, NULL);
    for (;;) {
        struct pollfd fds[2] = { { wake[0], POLLIN, 0 }, { sock, POLLIN, 0 } };
        poll(fds, sock < 0 ? 1 : 2, -1);
        char buf[2048];
        if (fds[0].revents & POLLIN && read(wake[0], buf, sizeof buf) < 0) perror("ixvovo stand-in: wake");
        pthread_mutex_lock(&lock);
        if (sock >= 0 && fds[1].revents & POLLIN) {
            struct sockaddr_in from;
            socklen_t len = sizeof from;
            ssize_t n = recvfrom(sock, buf, sizeof buf - 1, 0, (struct sockaddr *) &from, &len);
            if (n > 0) { buf[n] = 0; door_says(buf, &from); }
        }
        struct report *r = reports;
        reports = NULL; reports_end = &reports;
        jclass cls = wrapper;
        pthread_mutex_unlock(&lock);
        while (r) {
            struct report *next = r->next;
            pthread_mutex_lock(&lock);
            int gone = r->kind == 'r' && !accounts[r->a].used;   /* deleted since: no registration news */
            pthread_mutex_unlock(&lock);
            if (cls && !gone) deliver(env, r);
            free(r->s1); free(r->s2); free(r->s3); free(r);
            r = next;
        }
    }
    return NULL;
}

/* the UDP socket for door stations, on the port of the system property ixvovo.door.port */
static void open_door_socket(JNIEnv *env) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    char port[16];
    copy_jstring(env, (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, "ixvovo.door.port")), port, sizeof port);
    if (!port[0]) return;
    struct sockaddr_in addr = { .sin_family = AF_INET, .sin_port = htons(atoi(port)), .sin_addr.s_addr = htonl(INADDR_LOOPBACK) };
    sock = socket(AF_INET, SOCK_DGRAM, 0);
    if (bind(sock, (struct sockaddr *) &addr, sizeof addr) < 0) {
        perror("ixvovo stand-in: door port");
        close(sock);
        sock = -1;
    }
}

#define FN(name) JNICALL Java_org_ixvovo_rtcsua_RtcFunctionWrapper_##name

JNIEXPORT jint JNICALL Java_org_ixvovo_rtcsua_RtcCallbackWrapper_rtc_1callback_1init(JNIEnv *env, jobject self) {
    jclass cls = (*env)->GetObjectClass(env, self);
    pthread_mutex_lock(&lock);
    wrapper = (*env)->NewGlobalRef(env, cls);
    on_incoming = (*env)->GetStaticMethodID(env, cls, "incoming_call_callback", "(IILjava/lang/String;Ljava/lang/String;)V");
    on_call_state = (*env)->GetStaticMethodID(env, cls, "on_call_state", "(III)V");
    on_register_state = (*env)->GetStaticMethodID(env, cls, "on_register_state", "(II)V");
    on_message = (*env)->GetStaticMethodID(env, cls, "on_receive_message", "(IILjava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
    pthread_mutex_unlock(&lock);
    return 0;
}

JNIEXPORT void FN(rtc_1set_1context)(JNIEnv *env, jobject self, jobject context) {
}

/* starts the engine afresh: no accounts, no calls */
JNIEXPORT jint FN(rtc_1create)(JNIEnv *env, jobject self, jobject config) {
    jfieldID f = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, config), "_max_calls", "I");
    pthread_mutex_lock(&lock);
    memset(accounts, 0, sizeof accounts);
    memset(calls, 0, sizeof calls);
    max_calls = (*env)->GetIntField(env, config, f);
    if (!vm) {
        (*env)->GetJavaVM(env, &vm);
        if (pipe(wake) < 0) perror("ixvovo stand-in: pipe");
        open_door_socket(env);
        pthread_create(&thread, NULL, engine, NULL);
    }
    created = 1;
    pthread_mutex_unlock(&lock);
    return 0;
}

JNIEXPORT jint FN(rtc_1destroy)(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    memset(accounts, 0, sizeof accounts);
    memset(calls, 0, sizeof calls);
    created = 0;
    pthread_mutex_unlock(&lock);
    return 0;
}

/* registration needs no server here: the account is reported online */
JNIEXPORT jint FN(rtc_1add_1account)(JNIEnv *env, jobject self, jobject account) {
    char number[NUM];
    string_field(env, account, "_sip_number", number, NUM);
    int id = -1;
    pthread_mutex_lock(&lock);
    for (int i = 0; created && number[0] && id < 0 && i < MAX_ACCOUNTS; i++)
        if (!accounts[i].used) {
            id = i;
            accounts[i] = (struct account) { 1, 1, "" };
            snprintf(accounts[i].number, NUM, "%s", number);
            report('r', id, REG_ONLINE, 0, NULL, NULL, NULL);
        }
    pthread_mutex_unlock(&lock);
    return id;
}

JNIEXPORT jint FN(rtc_1update_1account_1registration)(JNIEnv *env, jobject self, jint id, jint is_register) {
    int ok = id >= 0 && id < MAX_ACCOUNTS;
    pthread_mutex_lock(&lock);
    ok = ok && accounts[id].used;
    if (ok) {
        accounts[id].registered = is_register != 0;
        report('r', id, is_register ? REG_ONLINE : REG_OFFLINE, 0, NULL, NULL, NULL);
    }
    pthread_mutex_unlock(&lock);
    return ok ? 0 : -1;
}

/* accounts go without a report; their calls stay until hung up */
JNIEXPORT jint FN(rtc_1delete_1all_1account)(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    memset(accounts, 0, sizeof accounts);
    int ret = created ? 0 : -1;
    pthread_mutex_unlock(&lock);
    return ret;
}

/* the door rings at once if it is known, else the call fails as not found */
JNIEXPORT jint FN(rtc_1make_1call)(JNIEnv *env, jobject self, jint acc, jstring called, jobject config) {
    char number[NUM], header[1024];
    copy_jstring(env, called, number, NUM);
    string_field(env, config, "customerHeader", header, sizeof header);
    int id = -1;
    pthread_mutex_lock(&lock);
    struct call *c = acc >= 0 && acc < MAX_ACCOUNTS && accounts[acc].registered ? new_call(acc, number, CALL_CALLING, 1) : NULL;
    if (c) {
        id = c->id;
        report('c', id, CALL_CALLING, REASON_NULL, NULL, NULL, NULL);
        if (tell_door("INVITE", accounts[acc].number, number, header) == 0) {
            c->state = CALL_RINGING;
            report('c', id, CALL_RINGING, REASON_NULL, NULL, NULL, NULL);
        } else end_call(c, REASON_NOTFOUND, 0);
    }
    pthread_mutex_unlock(&lock);
    return id;
}

JNIEXPORT jint FN(rtc_1answer_1call)(JNIEnv *env, jobject self, jint id, jint flag, jobject config) {
    int ret = -1;
    pthread_mutex_lock(&lock);
    struct call *c = find_call(id);
    if (c && !c->outgoing && c->state != CALL_CONNECTED) {
        ret = 0;
        if (flag == ANSWER_OK) {
            c->state = CALL_CONNECTED;
            report('c', id, CALL_CONNECTED, REASON_NULL, NULL, NULL, NULL);
            tell_door("ANSWER", c->me, c->peer, NULL);
        } else if (flag == ANSWER_REJECT || flag == ANSWER_BUSY) {
            end_call(c, flag == ANSWER_BUSY ? REASON_BUSY : REASON_DECLINE, 1);
        } else if ((flag == ANSWER_180 || flag == ANSWER_183) && c->state == CALL_INCOMING) {
            c->state = CALL_RINGING;
            report('c', id, CALL_RINGING, REASON_NULL, NULL, NULL, NULL);
            tell_door("RINGING", c->me, c->peer, NULL);
        } else if (flag != ANSWER_180 && flag != ANSWER_183) ret = -1;
    }
    pthread_mutex_unlock(&lock);
    return ret;
}

JNIEXPORT jint FN(rtc_1hungup_1call)(JNIEnv *env, jobject self, jint id) {
    pthread_mutex_lock(&lock);
    struct call *c = find_call(id);
    if (c) end_call(c, REASON_NULL, 1);
    pthread_mutex_unlock(&lock);
    return c ? 0 : -1;
}

/* a SIP MESSAGE from the registered account to a known door */
JNIEXPORT jint FN(rtc_1send_1message)(JNIEnv *env, jobject self, jint call_id, jstring called, jstring message) {
    char number[NUM], body[1024];
    copy_jstring(env, called, number, NUM);
    copy_jstring(env, message, body, sizeof body);
    pthread_mutex_lock(&lock);
    struct account *a = registered_account(NULL);
    int ret = a ? tell_door("MESSAGE", a->number, number, body) : -1;
    pthread_mutex_unlock(&lock);
    return ret;
}

/* whether a call can reach the app now: some account is registered */
JNIEXPORT jint FN(rtc_1query_1offline_1call)(JNIEnv *env, jobject self, jint called_num) {
    pthread_mutex_lock(&lock);
    int ret = registered_account(NULL) ? 0 : -1;
    pthread_mutex_unlock(&lock);
    return ret;
}

/* there is no RTP to dump: only a live call is accepted */
JNIEXPORT jint FN(rtc_1start_1rtp_1dump)(JNIEnv *env, jobject self, jint id, jint type, jstring path) {
    pthread_mutex_lock(&lock);
    int ret = find_call(id) ? 0 : -1;
    pthread_mutex_unlock(&lock);
    return ret;
}

JNIEXPORT jint FN(rtc_1stop_1rtp_1dump)(JNIEnv *env, jobject self, jint id, jint type) {
    pthread_mutex_lock(&lock);
    int ret = find_call(id) ? 0 : -1;
    pthread_mutex_unlock(&lock);
    return ret;
}

JNIEXPORT jint FN(rtc_1set_1audio_1aec_1mode)(JNIEnv *env, jobject self, jint mode) {
    return mode >= 0 && mode <= 3 ? 0 : -1;
}

/* no video arrives, so the view is only accepted */
JNIEXPORT jint FN(rtc_1set_1video_1remote_1view)(JNIEnv *env, jobject self, jobject view) {
    return created ? 0 : -1;
}
