/*
 * Encodes the current audio into an MP3 on the worker thread. The raw mono source file is read in
 * blocks, and each block is widened to ints and given to the jump3r LAME encoder. The encoded
 * bytes go to a ".part" file beside the target. When the task has not been cancelled, that file is
 * renamed over the target.
 */
package com.raldeza.suite.codec;

import com.raldeza.suite.audio.AudioSource;
import com.raldeza.suite.injection.ComponentHolder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import de.sciss.jump3r.mp3.BitStream;
import de.sciss.jump3r.mp3.GainAnalysis;
import de.sciss.jump3r.mp3.ID3Tag;
import de.sciss.jump3r.mp3.Lame;
import de.sciss.jump3r.mp3.LameGlobalFlags;
import de.sciss.jump3r.mp3.MPEGMode;
import de.sciss.jump3r.mp3.Presets;
import de.sciss.jump3r.mp3.Quantize;
import de.sciss.jump3r.mp3.QuantizePVT;
import de.sciss.jump3r.mp3.Reservoir;
import de.sciss.jump3r.mp3.Takehiro;
import de.sciss.jump3r.mp3.VBRTag;
import de.sciss.jump3r.mp3.Version;
import de.sciss.jump3r.mpg.Common;
import de.sciss.jump3r.mpg.Interface;
import de.sciss.jump3r.mpg.MPGLib;

/**
 * Encodes the current audio into a mono 128 kbps MP3. It is written next to the target and renamed
 * over it only when complete.
 */
public final class AudioSaveTask extends AudioTask {
    /**
     * Taken once at construction, so a later change of the current source does not affect this
     * task.
     */
    private final AudioSource source;

    public AudioSaveTask(File file) {
        super(file, true);
        ComponentHolder.getComponent().inject(this);
        // Must follow inject, which sets audioModel.
        source = audioModel.currentSource;
    }

    /**
     * Wires the encoder's modules together, as jump3r's own LameEncoder does.
     */
    static Lame createLame() {
        Lame lame = new Lame();
        GainAnalysis gainAnalysis = new GainAnalysis();
        BitStream bitStream = new BitStream();
        Presets presets = new Presets();
        QuantizePVT quantizePVT = new QuantizePVT();
        Quantize quantize = new Quantize();
        VBRTag vbrTag = new VBRTag();
        Version version = new Version();
        ID3Tag id3Tag = new ID3Tag();
        Reservoir reservoir = new Reservoir();
        Takehiro takehiro = new Takehiro();
        MPGLib mpgLib = new MPGLib();
        Interface mpgInterface = new Interface();
        Common common = new Common();
        lame.setModules(gainAnalysis, bitStream, presets, quantizePVT, quantize, vbrTag, version, id3Tag, mpgLib);
        bitStream.setModules(gainAnalysis, mpgLib, version, vbrTag);
        id3Tag.setModules(bitStream, version);
        presets.setModules(lame);
        quantize.setModules(bitStream, reservoir, quantizePVT, takehiro);
        quantizePVT.setModules(takehiro, reservoir, lame.enc.psy);
        reservoir.setModules(bitStream);
        takehiro.setModules(quantizePVT);
        vbrTag.setModules(lame, bitStream, version);
        mpgLib.setModules(mpgInterface, common);
        mpgInterface.setModules(vbrTag, common);
        return lame;
    }

    @Override
    void process() throws Exception {
        Lame lame = createLame();
        // LAME is set up in two steps: lame_init gives the flags, and lame_init_params validates
        // them after they are set.
        LameGlobalFlags flags = lame.lame_init();
        flags.num_channels = 1;
        flags.in_samplerate = source.sampleRate;
        flags.mode = MPEGMode.MONO;
        flags.brate = 128;
        // No tag frames: nothing goes back to rewrite a VBR header, and no ID3 tag is wanted.
        flags.bWriteVbrTag = false;
        flags.write_id3tag_automatic = false;
        if (lame.lame_init_params(flags) < 0)
            throw new IOException("The MP3 encoder refused the audio format.");

        // On error or cancellation AudioTask deletes this file, so the target is left untouched.
        output = new File(file.getPath() + ".part");
        try (InputStream in = new BufferedInputStream(new FileInputStream(source.file));
             OutputStream out = new FileOutputStream(output)) {
            byte[] pcm = new byte[16384];
            int[] samples = new int[pcm.length / 2];
            // Uses LAME's worst-case bound of 1.25 × samples + 7200 for a single encode call: 8192
            // samples give 17440 bytes.
            byte[] mp3 = new byte[samples.length * 5 / 4 + 7200];
            int done = 0;
            while (done < source.length && !isCancelled()) {
                // source.length counts samples, hence the factor of 2; e.g. with 10000 samples,
                // 8192 are read and then 1808.
                int count = read(in, pcm, Math.min(pcm.length, (source.length - done) * 2)) / 2;
                // A source file shorter than source.length ends the loop early.
                if (count == 0)
                    break;
                // 16-bit samples go in the top half of the encoder's ints.
                for (int i = 0; i < count; i++)
                    samples[i] = (pcm[2 * i] & 0xff) << 16 | pcm[2 * i + 1] << 24;
                // Each int now holds its 16-bit sample times 65536, e.g. the bytes D0 07 give
                // 0x07D00000. The same array is passed for both channels, and the flags say mono.
                out.write(mp3, 0, checked(lame.lame_encode_buffer_int(flags, samples, samples, count, mp3, 0, mp3.length)));
                done += count;
                setProgress(done, source.length);
            }
            // The flush writes the frames the encoder still holds, even after cancellation.
            out.write(mp3, 0, checked(lame.lame_encode_flush(flags, mp3, 0, mp3.length)));
        } finally {
            lame.lame_close(flags);
        }
        // A false result from renameTo becomes an IOException, after which AudioTask deletes the
        // ".part" file.
        if (!isCancelled() && !output.renameTo(file))
            throw new IOException("Could not write " + file.getName());
    }

    /**
     * LAME reports errors as negative byte counts.
     */
    private static int checked(int bytes) throws IOException {
        if (bytes < 0)
            throw new IOException("MP3 encoding failed (" + bytes + ").");
        return bytes;
    }
}
