/* Shared by the audio state (soundfx.c) and the effects (effects.c). */
#ifndef SOUNDFX_H
#define SOUNDFX_H

#include <jni.h>
#include <stdio.h>

/* Number of samples of the current audio. */
int audio_length(void);

/* Reads count samples from pos through the block cache; samples outside the audio read as 0.
   Returns 0, or -1 when the file can't be read. */
int read_samples(long pos, int count, short *out);

/* Writes count samples as 16-bit little-endian. Returns 0, or -1 on a write error. */
int write_samples(FILE *out, const short *samples, int count);

/* Writes samples [start, end) of the current audio. Returns 0, or -1 on a read or write error. */
int copy_samples(FILE *out, long start, long end);

void throw_io(JNIEnv *env, const char *message);

#endif
