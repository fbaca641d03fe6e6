/* Native half of calmerel.javaupm_rhusbJNI: the sensor's serial driver. */
#include <jni.h>
#include <fcntl.h>
#include <poll.h>
#include <stdio.h>
#include <stdlib.h>
#include <termios.h>
#include <unistd.h>

#define JNI(type, name) JNIEXPORT type JNICALL Java_calmerel_javaupm_1rhusbJNI_##name

typedef struct { int fd; float celsius, humidity; } rhusb;

static void fail(JNIEnv *env, const char *msg) {
  (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/RuntimeException"), msg);
}

/* Sends cmd; reads the reply up to the '>' prompt, less its line end, into buf[64]. */
static int ask(JNIEnv *env, rhusb *s, const char *cmd, char *buf) {
  struct pollfd p = {s->fd, POLLIN, 0};
  int n = 0;
  dprintf(s->fd, "%s\r", cmd);
  while (poll(&p, 1, 1000) > 0 && read(s->fd, buf + n, 1) == 1) {
    if (buf[n] == '>') {
      buf[n] = 0;
      return 0;
    }
    if (buf[n] != '\r' && buf[n] != '\n' && n < 63) n++;
  }
  fail(env, "no reply from the sensor");
  return -1;
}

static int number(JNIEnv *env, rhusb *s, const char *cmd, float *v) {
  char buf[64], msg[80], *end;
  float x;
  if (ask(env, s, cmd, buf)) return -1;
  x = strtof(buf, &end);
  if (end > buf) {
    *v = x;
    return 0;
  }
  snprintf(msg, sizeof msg, "not a number: %s", buf);
  fail(env, msg);
  return -1;
}

JNI(jlong, new_1RHUSB)(JNIEnv *env, jclass c, jstring port) {
  const char *path = (*env)->GetStringUTFChars(env, port, 0);
  int fd = open(path, O_RDWR | O_NOCTTY);
  struct termios t;
  rhusb *s;
  (*env)->ReleaseStringUTFChars(env, port, path);
  if (fd < 0 || tcgetattr(fd, &t)) {
    close(fd);
    fail(env, "cannot open the serial port");
    return 0;
  }
  cfmakeraw(&t);
  t.c_cflag &= ~CSTOPB;
  cfsetspeed(&t, B9600);
  tcsetattr(fd, TCSANOW, &t);
  s = calloc(1, sizeof *s);
  s->fd = fd;
  return (jlong)s;
}

JNI(void, delete_1RHUSB)(JNIEnv *env, jclass c, jlong p) {
  close(((rhusb *)p)->fd);
  free((rhusb *)p);
}

JNI(void, RHUSB_1update)(JNIEnv *env, jclass c, jlong p, jobject o) {
  rhusb *s = (rhusb *)p;
  if (!number(env, s, "C", &s->celsius)) number(env, s, "H", &s->humidity);
}

JNI(jfloat, RHUSB_1getTemperature_1_1SWIG_10)(JNIEnv *env, jclass c, jlong p, jobject o, jboolean fahrenheit) {
  float v = ((rhusb *)p)->celsius;
  return fahrenheit ? v * 9 / 5 + 32 : v;
}

JNI(jfloat, RHUSB_1getTemperature_1_1SWIG_11)(JNIEnv *env, jclass c, jlong p, jobject o) {
  return ((rhusb *)p)->celsius;
}

JNI(jfloat, RHUSB_1getHumidity)(JNIEnv *env, jclass c, jlong p, jobject o) {
  return ((rhusb *)p)->humidity;
}

JNI(jstring, RHUSB_1getFirmwareID)(JNIEnv *env, jclass c, jlong p, jobject o) {
  char buf[64];
  return ask(env, (rhusb *)p, "ENQ", buf) ? NULL : (*env)->NewStringUTF(env, buf);
}
