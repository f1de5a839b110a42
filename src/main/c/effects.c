/* FxProcessor.process: the ten native effects over frames [startFrame, endFrame) of the current
   audio. Samples are scaled to floats by maxValue (as GaussianFxProcessor does), processed,
   scaled back and clamped to 16 bits; the audio outside the range is copied unchanged. */
#include <jni.h>
#include <math.h>
#include <stdlib.h>
#include <string.h>
#include "soundfx.h"

#define PI 3.14159265358979323846

typedef struct {
    JNIEnv *env;
    jobject task;
    jmethodID is_cancelled, set_progress;
    int cancelled;
} Job;

/* Reports the frames done and returns true once the task is cancelled (or a callback threw). */
static int tick(Job *job, long done) {
    JNIEnv *env = job->env;
    (*env)->CallVoidMethod(env, job->task, job->set_progress, (jint) done);
    if (!(*env)->ExceptionCheck(env))
        job->cancelled = (*env)->CallBooleanMethod(env, job->task, job->is_cancelled);
    if ((*env)->ExceptionCheck(env)) job->cancelled = 1;
    return job->cancelled;
}

/* True every 8192 frames when cancelled, so loops can stop. */
#define CANCELLED(job, i) (((i) & 8191) == 0 && tick(job, i))

/* x[i] with silence outside [0, n); t may be fractional (linear interpolation). */
static float at(const float *x, long n, double t) {
    long i = (long) floor(t);
    float f = (float) (t - i), a = i >= 0 && i < n ? x[i] : 0, b = i + 1 >= 0 && i + 1 < n ? x[i + 1] : 0;
    return a + f * (b - a);
}

/* RBJ cookbook biquad: type 0 low-pass, 1 high-pass, 2 peaking with amplitude a at f. */
typedef struct { double b0, b1, b2, a1, a2, x1, x2, y1, y2; } Biquad;

static void biquad_init(Biquad *q, int type, double f, double sr, double quality, double a) {
    double w = 2 * PI * (f < 0.49 * sr ? f : 0.49 * sr) / sr, c = cos(w), alpha = sin(w) / (2 * quality), a0;
    memset(q, 0, sizeof *q);
    q->a1 = -2 * c;
    if (type == 2) {
        q->b0 = 1 + alpha * a, q->b1 = -2 * c, q->b2 = 1 - alpha * a;
        a0 = 1 + alpha / a, q->a2 = 1 - alpha / a;
    } else {
        q->b0 = q->b2 = (type ? 1 + c : 1 - c) / 2, q->b1 = type ? -(1 + c) : 1 - c;
        a0 = 1 + alpha, q->a2 = 1 - alpha;
    }
    q->b0 /= a0, q->b1 /= a0, q->b2 /= a0, q->a1 /= a0, q->a2 /= a0;
}

static float biquad(Biquad *q, float x) {
    double y = q->b0 * x + q->b1 * q->x1 + q->b2 * q->x2 - q->a1 * q->y1 - q->a2 * q->y2;
    q->x2 = q->x1, q->x1 = x, q->y2 = q->y1, q->y1 = y;
    return (float) y;
}

/* Correlation of x over len samples from a and from b (every second sample). */
static double similarity(const float *x, long n, long a, long b, long len) {
    double sum = 0;
    long t;
    if (a >= 0 && b >= 0 && a + len <= n && b + len <= n)
        for (t = 0; t < len; t += 2) sum += x[a + t] * x[b + t];
    else
        for (t = 0; t < len; t += 2) sum += at(x, n, a + t) * at(x, n, b + t);
    return sum;
}

/* WSOLA time stretch to about n * ratio samples, same pitch: Hann frames of ~46 ms overlap by
   half on the output; each is read near its nominal input place, shifted by up to 1/8 frame so
   that its overlapping half best matches the natural continuation of the previous frame.
   Returns NULL when cancelled. */
static float *stretch(Job *job, const float *x, long n, double ratio, float sr, long *out_n) {
    long size = 2 * (long) (0.023 * sr), hop = size / 2, tolerance = size / 8, m = (long) (n * ratio + 0.5);
    long k, t, prev = 0, d;
    float *y = calloc(m + 1, sizeof *y), *window = malloc(size * sizeof *window);

    for (t = 0; t < size; t++) window[t] = (float) (0.5 - 0.5 * cos(2 * PI * t / size));
    for (k = 0; k * hop - hop < m; k++) {
        long from = (long) (k * hop / ratio) - hop, best = from;
        if (k > 0) {
            double best_sum = -HUGE_VAL;
            for (d = -tolerance; d <= tolerance; d++) {
                double sum = similarity(x, n, from + d, prev + hop, hop);
                if (sum > best_sum) best_sum = sum, best = from + d;
            }
        }
        for (t = 0; t < size; t++) {
            long j = k * hop - hop + t;
            if (j >= 0 && j < m) y[j] += window[t] * at(x, n, best + t);
        }
        prev = best;
        if ((k & 7) == 0 && tick(job, from + hop < 0 ? 0 : from + hop < n ? from + hop : n)) break;
    }
    free(window);
    if (job->cancelled) {
        free(y);
        return NULL;
    }
    *out_n = m;
    return y;
}

/* Each effect works on *x (n frames) in place, or replaces it (STRETCH, PITCH); p holds
   FxParameterModel.collectValues(). */
typedef void (*Effect)(Job *job, float **x, long *n, const float *p, float sr);

/* gain */
static void amplify(Job *job, float **x, long *n, const float *p, float sr) {
    long i;
    for (i = 0; i < *n && !CANCELLED(job, i); i++) (*x)[i] *= p[0];
}

/* time (s), delay gain, feedback gain: w = x + feedback * w(-d), y = x + gain * w(-d) */
static void delay(Job *job, float **x, long *n, const float *p, float sr) {
    long d = (long) (p[0] * sr + 0.5f), i;
    float *w;
    if (d < 1) d = 1;
    w = calloc(d, sizeof *w);
    for (i = 0; i < *n && !CANCELLED(job, i); i++) {
        float in = (*x)[i], out = w[i % d];
        w[i % d] = in + p[2] * out;
        (*x)[i] = in + p[1] * out;
    }
    free(w);
}

/* threshold (of the peak), ratio, attack/release time (s): RMS detector, gain above threshold
   (threshold / level)^(1 - 1/ratio) */
static void compressor(Job *job, float **x, long *n, const float *p, float sr) {
    double c = exp(-1.0 / (p[2] * sr)), power = 0;
    long i;
    for (i = 0; i < *n && !CANCELLED(job, i); i++) {
        double level, square = (double) (*x)[i] * (*x)[i];
        power = square + c * (power - square);
        level = sqrt(power);
        if (level > p[0]) (*x)[i] *= (float) pow(p[0] / level, 1 - 1 / p[1]);
    }
}

/* period (s), depth: gain sweeps between 1 and 1 - depth */
static void tremolo(Job *job, float **x, long *n, const float *p, float sr) {
    long i;
    for (i = 0; i < *n && !CANCELLED(job, i); i++)
        (*x)[i] *= (float) (1 - p[1] * 0.5 * (1 - cos(2 * PI * i / (p[0] * sr))));
}

/* max delay (ms), rate (Hz), gain, voices, wet: each voice is a copy delayed by 90..100% of the
   max delay, swept at the rate with its own phase; y = (1 - wet) x + wet * gain * mean(voices) */
static void chorus(Job *job, float **x, long *n, const float *p, float sr) {
    float *in = malloc(*n * sizeof *in);
    int voices = p[3] < 1 ? 1 : (int) p[3], v;
    long i;
    memcpy(in, *x, *n * sizeof *in);
    for (i = 0; i < *n && !CANCELLED(job, i); i++) {
        double sum = 0;
        for (v = 0; v < voices; v++) {
            double phase = 2 * PI * ((double) p[1] * i / sr + (double) v / voices);
            sum += at(in, *n, i - p[0] * 0.001 * sr * (0.95 + 0.05 * sin(phase)));
        }
        (*x)[i] = (float) ((1 - p[4]) * in[i] + p[4] * p[2] * sum / voices);
    }
    free(in);
}

/* period (s), depth, max delay (ms): y = x + depth * x(-d), d sweeping 0..max delay */
static void flanger(Job *job, float **x, long *n, const float *p, float sr) {
    float *in = malloc(*n * sizeof *in);
    long i;
    memcpy(in, *x, *n * sizeof *in);
    for (i = 0; i < *n && !CANCELLED(job, i); i++)
        (*x)[i] = in[i] + p[1] * at(in, *n, i - p[2] * 0.0005 * sr * (1 - cos(2 * PI * i / (p[0] * sr))));
    free(in);
}

/* ratio: the length times the ratio, same pitch */
static void time_stretch(Job *job, float **x, long *n, const float *p, float sr) {
    float *y = stretch(job, *x, *n, p[0], sr, n);
    if (y) free(*x), *x = y;
}

/* half tones: stretched by 2^(half tones / 12), then read back at that rate to the same length */
static void pitch(Job *job, float **x, long *n, const float *p, float sr) {
    double ratio = pow(2, p[0] / 12);
    long m, i;
    float *s = stretch(job, *x, *n, ratio, sr, &m);
    if (!s) return;
    for (i = 0; i < *n; i++) (*x)[i] = at(s, m, i * ratio);
    free(s);
}

/* five (frequency, gain) bands; gain is a power ratio (1 flat), as the graph draws it: a peaking
   filter of Q 1 per band, amplitude sqrt(gain) at its frequency */
static void equalizer(Job *job, float **x, long *n, const float *p, float sr) {
    Biquad bands[5];
    long i;
    int b;
    for (b = 0; b < 5; b++) biquad_init(&bands[b], 2, p[2 * b], sr, 1, pow(p[2 * b + 1], 0.25));
    for (i = 0; i < *n && !CANCELLED(job, i); i++)
        for (b = 0; b < 5; b++) (*x)[i] = biquad(&bands[b], (*x)[i]);
}

/* frequency, gain as resonance (Q), 1 for high-pass: resonant second-order low- or high-pass */
static void resonant(Job *job, float **x, long *n, const float *p, float sr) {
    Biquad q;
    long i;
    biquad_init(&q, p[2] > 0, p[0], sr, p[1], 1);
    for (i = 0; i < *n && !CANCELLED(job, i); i++) (*x)[i] = biquad(&q, (*x)[i]);
}

static const struct { const char *name; Effect run; } effects[] = {
    {"AMPLIFY", amplify}, {"DELAY", delay}, {"COMPRESSOR", compressor}, {"TREMOLO", tremolo},
    {"PITCH", pitch}, {"CHORUS", chorus}, {"FLANGER", flanger}, {"STRETCH", time_stretch},
    {"EQUALIZER", equalizer}, {"RESONANT", resonant},
};

/* Writes the whole audio to outputFile with [startFrame, endFrame) processed; returns the new
   length, or -1 when cancelled. IOException on a read or write error. */
JNIEXPORT jint JNICALL Java_com_raldeza_suite_fx_processors_FxProcessor_process(JNIEnv *env, jobject self,
        jobject task, jstring fx_group, jfloatArray fx_params, jstring output_file, jint sample_rate,
        jint start, jint end, jfloat max_value) {
    Job job = {env, task, NULL, NULL, 0};
    jclass task_class = (*env)->GetObjectClass(env, task);
    float p[16] = {0}, *x, scale = max_value > 0 ? max_value : 1;
    int length = audio_length(), count = (*env)->GetArrayLength(env, fx_params);
    const char *name = (*env)->GetStringUTFChars(env, fx_group, NULL), *file;
    Effect run = NULL;
    short *samples;
    long n, i;
    unsigned k;
    FILE *out;
    int failed;

    job.is_cancelled = (*env)->GetMethodID(env, task_class, "isCancelled", "()Z");
    job.set_progress = (*env)->GetMethodID(env, task_class, "setProgress", "(I)V");
    (*env)->GetFloatArrayRegion(env, fx_params, 0, count < 16 ? count : 16, p);
    for (k = 0; k < sizeof effects / sizeof *effects; k++)
        if (!strcmp(name, effects[k].name)) run = effects[k].run;
    (*env)->ReleaseStringUTFChars(env, fx_group, name);
    if (!run) {
        throw_io(env, "Unknown effect");
        return -1;
    }
    if (start < 0) start = 0;
    if (end > length) end = length;
    if (end < start) end = start;

    n = end - start;
    samples = malloc((n + 1) * sizeof *samples);
    x = malloc((n + 1) * sizeof *x);
    if (read_samples(start, (int) n, samples)) {
        free(samples), free(x);
        throw_io(env, "Could not read the audio file.");
        return -1;
    }
    for (i = 0; i < n; i++) x[i] = samples[i] / scale;
    free(samples);

    run(&job, &x, &n, p, (float) sample_rate);
    if (job.cancelled) {
        free(x);
        return -1;
    }
    tick(&job, end - start);

    samples = malloc((n + 1) * sizeof *samples);
    for (i = 0; i < n; i++) {
        float v = floorf(x[i] * scale + 0.5f);
        samples[i] = (short) (v > 32767 ? 32767 : v < -32768 ? -32768 : v);
    }
    free(x);
    file = (*env)->GetStringUTFChars(env, output_file, NULL);
    out = fopen(file, "wb");
    (*env)->ReleaseStringUTFChars(env, output_file, file);
    failed = !out || copy_samples(out, 0, start) || write_samples(out, samples, (int) n) || copy_samples(out, end, length);
    if (out && fclose(out)) failed = 1;
    free(samples);
    if (failed) {
        throw_io(env, "Could not write the audio file");
        return -1;
    }
    return (jint) (start + n + length - end);
}
