/* The current audio (raw 16-bit little-endian mono PCM; lengths and indexes count samples),
   a block cache of its file bounded by the cache limit, and the selection, with the JNI
   methods of AudioModel, SampleDivider, PCMPlayer, AudioTools and WaveModel. */
#include <jni.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>
#include "soundfx.h"

#define BLOCK 32768 /* samples per cache block */
#define CHUNK 4096  /* samples per read or write step */

typedef struct {
    short *data;        /* NULL while not cached */
    unsigned long used; /* tick of the last use, to drop the least recently used block */
} Block;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static char *path;
static int length;
static Block *blocks;
static long block_count;
static long long cache_bytes, cache_limit = 1 << 25;
static unsigned long ticks;
static int selected, selection_start, selection_end;

static void clear_cache(void) {
    long i;
    for (i = 0; i < block_count; i++) {
        free(blocks[i].data);
        blocks[i].data = NULL;
    }
    cache_bytes = 0;
}

/* Drops least recently used blocks until bytes more fit in the limit. */
static void evict(long long bytes) {
    while (cache_bytes > 0 && cache_bytes + bytes > cache_limit) {
        long i, oldest = -1;
        for (i = 0; i < block_count; i++)
            if (blocks[i].data && (oldest < 0 || blocks[i].used < blocks[oldest].used)) oldest = i;
        cache_bytes -= (long long) (block_count - 1 == oldest ? length - oldest * BLOCK : BLOCK) * 2;
        free(blocks[oldest].data);
        blocks[oldest].data = NULL;
    }
}

/* A new length or file starts an empty cache. */
static void reset_blocks(void) {
    clear_cache();
    free(blocks);
    block_count = (length + (long) BLOCK - 1) / BLOCK;
    blocks = calloc(block_count ? block_count : 1, sizeof *blocks);
}

/* Returns block i of the file (locked), reading it when not cached; NULL on a read error. */
static short *load_block(long i) {
    Block *b = &blocks[i];
    long count = i == block_count - 1 ? length - i * BLOCK : BLOCK, k;
    unsigned char *bytes;
    FILE *f;
    size_t got;

    b->used = ++ticks;
    if (b->data) return b->data;
    if (!path || !(f = fopen(path, "rb"))) return NULL;
    evict(count * 2);
    bytes = malloc(count * 2);
    got = fseek(f, i * BLOCK * 2L, SEEK_SET) ? 0 : fread(bytes, 2, count, f);
    fclose(f);
    /* decoded in place: sample k only reads bytes 2k and 2k+1; a short file reads as silence */
    for (k = 0; k < count; k++)
        ((short *) bytes)[k] = k < (long) got ? (short) (bytes[2 * k] | bytes[2 * k + 1] << 8) : 0;
    b->data = (short *) bytes;
    cache_bytes += count * 2;
    return b->data;
}

int audio_length(void) {
    int n;
    pthread_mutex_lock(&lock);
    n = length;
    pthread_mutex_unlock(&lock);
    return n;
}

int read_samples(long pos, int count, short *out) {
    int done = 0, result = 0;
    pthread_mutex_lock(&lock);
    while (done < count) {
        long i = pos + done, n;
        short *data;
        if (i < 0 || i >= length) {
            out[done++] = 0;
            continue;
        }
        if (!(data = load_block(i / BLOCK))) {
            result = -1;
            break;
        }
        n = (i / BLOCK == block_count - 1 ? length : (i / BLOCK + 1) * BLOCK) - i;
        if (n > count - done) n = count - done;
        memcpy(out + done, data + i % BLOCK, n * sizeof *out);
        done += n;
    }
    pthread_mutex_unlock(&lock);
    return result;
}

static void to_bytes(const short *samples, int count, unsigned char *bytes) {
    int k;
    for (k = 0; k < count; k++) {
        bytes[2 * k] = (unsigned char) (samples[k] & 0xff);
        bytes[2 * k + 1] = (unsigned char) ((samples[k] >> 8) & 0xff);
    }
}

int write_samples(FILE *out, const short *samples, int count) {
    unsigned char bytes[CHUNK * 2];
    int done, n;
    for (done = 0; done < count; done += n) {
        n = count - done < CHUNK ? count - done : CHUNK;
        to_bytes(samples + done, n, bytes);
        if (fwrite(bytes, 2, n, out) != (size_t) n) return -1;
    }
    return 0;
}

int copy_samples(FILE *out, long start, long end) {
    short samples[CHUNK];
    long pos;
    int n;
    for (pos = start; pos < end; pos += n) {
        n = end - pos < CHUNK ? (int) (end - pos) : CHUNK;
        if (read_samples(pos, n, samples) || write_samples(out, samples, n)) return -1;
    }
    return 0;
}

void throw_io(JNIEnv *env, const char *message) {
    (*env)->ThrowNew(env, (*env)->FindClass(env, "java/io/IOException"), message);
}

/* ---- AudioModel ---- */

JNIEXPORT void JNICALL Java_com_raldeza_suite_audio_AudioModel_setAudioLength(JNIEnv *env, jobject self, jint n) {
    pthread_mutex_lock(&lock);
    length = n < 0 ? 0 : n;
    reset_blocks();
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_raldeza_suite_audio_AudioModel_setFile(JNIEnv *env, jobject self, jstring file) {
    const char *chars = (*env)->GetStringUTFChars(env, file, NULL);
    pthread_mutex_lock(&lock);
    free(path);
    path = strcpy(malloc(strlen(chars) + 1), chars);
    reset_blocks();
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, file, chars);
}

/* The largest absolute sample, 32768 capped to 32767 to fit a short; 0 if unreadable. */
JNIEXPORT jshort JNICALL Java_com_raldeza_suite_audio_AudioModel_findMaxValue(JNIEnv *env, jobject self) {
    short samples[CHUNK];
    int n = audio_length(), pos, k, max = 0;
    for (pos = 0; pos < n; pos += CHUNK) {
        if (read_samples(pos, CHUNK, samples)) return 0;
        for (k = 0; k < CHUNK; k++)
            if (abs(samples[k]) > max) max = abs(samples[k]);
    }
    return (jshort) (max > 32767 ? 32767 : max);
}

JNIEXPORT void JNICALL Java_com_raldeza_suite_audio_AudioModel_setCacheLimit(JNIEnv *env, jobject self, jlong limit) {
    pthread_mutex_lock(&lock);
    cache_limit = limit;
    evict(0);
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_raldeza_suite_audio_AudioModel_clearCachedAudio(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    clear_cache();
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jlong JNICALL Java_com_raldeza_suite_audio_AudioModel_getCacheSizeBytes(JNIEnv *env, jobject self) {
    jlong bytes;
    pthread_mutex_lock(&lock);
    bytes = cache_bytes;
    pthread_mutex_unlock(&lock);
    return bytes;
}

/* ---- SampleDivider ---- */

/* Splits [start, end) into runs equal runs and returns the minimum then maximum of each, as
   sample / 32768 (the -1..1 WaveDisplayView draws). A run shorter than one sample takes the
   sample at its start. */
JNIEXPORT jfloatArray JNICALL Java_com_raldeza_suite_audio_SampleDivider_computeWaveSamples(JNIEnv *env, jobject self,
        jint start, jint end, jint runs) {
    short samples[CHUNK];
    jfloatArray result;
    float *values;
    int i, k, n;

    if (runs < 0) runs = 0;
    values = malloc((runs * 2 + 1) * sizeof *values);
    for (i = 0; i < runs; i++) {
        long from = start + (long) (end - start) * i / runs, to = start + (long) (end - start) * (i + 1) / runs;
        int min = 32767, max = -32768;
        if (to <= from) to = from + 1;
        for (; from < to; from += n) {
            n = to - from < CHUNK ? (int) (to - from) : CHUNK;
            if (read_samples(from, n, samples)) {
                free(values);
                throw_io(env, "Could not read the audio file.");
                return NULL;
            }
            for (k = 0; k < n; k++) {
                if (samples[k] < min) min = samples[k];
                if (samples[k] > max) max = samples[k];
            }
        }
        values[2 * i] = min / 32768.f;
        values[2 * i + 1] = max / 32768.f;
    }
    result = (*env)->NewFloatArray(env, runs * 2);
    (*env)->SetFloatArrayRegion(env, result, 0, runs * 2, values);
    free(values);
    return result;
}

/* ---- PCMPlayer ---- */

/* length samples from position into output as little-endian bytes; past the end reads silence. */
JNIEXPORT void JNICALL Java_com_raldeza_suite_audio_player_PCMPlayer_read(JNIEnv *env, jobject self,
        jint position, jbyteArray output, jint count) {
    short *samples = malloc((count > 0 ? count : 1) * sizeof *samples);
    unsigned char *bytes = malloc((count > 0 ? count : 1) * 2);
    if (count > 0 && read_samples(position, count, samples)) {
        throw_io(env, "Could not read the audio file.");
    } else if (count > 0) {
        to_bytes(samples, count, bytes);
        (*env)->SetByteArrayRegion(env, output, 0, count * 2, (jbyte *) bytes);
    }
    free(samples);
    free(bytes);
}

/* ---- AudioTools ---- */

/* Writes [0, start) and [end, length) of the current audio to path (crop writes [start, end)),
   with start and end clamped to 0..length and end not before start. */
static void write_parts(JNIEnv *env, jstring file, int start, int end, int keep_range) {
    const char *chars = (*env)->GetStringUTFChars(env, file, NULL);
    FILE *out = fopen(chars, "wb");
    int n = audio_length(), failed;
    (*env)->ReleaseStringUTFChars(env, file, chars);
    if (start < 0) start = 0;
    if (start > n) start = n;
    if (end > n) end = n;
    if (end < start) end = start;
    if (!out) {
        throw_io(env, "Could not write the audio file");
        return;
    }
    failed = keep_range ? copy_samples(out, start, end)
                        : copy_samples(out, 0, start) || copy_samples(out, end, n);
    if (fclose(out) || failed) throw_io(env, "Could not write the audio file");
}

JNIEXPORT void JNICALL Java_com_raldeza_suite_audio_AudioTools_crop(JNIEnv *env, jobject self, jstring file, jint start, jint end) {
    write_parts(env, file, start, end, 1);
}

JNIEXPORT void JNICALL Java_com_raldeza_suite_audio_AudioTools_delete(JNIEnv *env, jobject self, jstring file, jint start, jint end) {
    write_parts(env, file, start, end, 0);
}

/* ---- WaveModel ---- */

/* Without a selection the whole audio is the range; bounds are read within the current length. */
JNIEXPORT jboolean JNICALL Java_com_raldeza_suite_wave_models_WaveModel_hasSelection(JNIEnv *env, jobject self) {
    return (jboolean) selected;
}

JNIEXPORT jint JNICALL Java_com_raldeza_suite_wave_models_WaveModel_getSelectionStart(JNIEnv *env, jobject self) {
    int n = audio_length();
    return !selected ? 0 : selection_start < n ? selection_start : n;
}

JNIEXPORT jint JNICALL Java_com_raldeza_suite_wave_models_WaveModel_getSelectionEnd(JNIEnv *env, jobject self) {
    int n = audio_length();
    return !selected || selection_end > n ? n : selection_end;
}

JNIEXPORT void JNICALL Java_com_raldeza_suite_wave_models_WaveModel_nativeSetSelection(JNIEnv *env, jobject self, jint start, jint end) {
    selection_start = start < end ? start : end;
    selection_end = start < end ? end : start;
    if (selection_start < 0) selection_start = 0;
    selected = 1;
}

JNIEXPORT void JNICALL Java_com_raldeza_suite_wave_models_WaveModel_nativeResetSelection(JNIEnv *env, jobject self) {
    selected = 0;
}
