/*
 * Tests opening and saving audio through the file browser, deep links and FileBrowserMediator.
 * Background AsyncTasks are held in a queue, so each test decides when they run. setUp sends every
 * AsyncTask to pending and grants storage access. run() then alternates between draining pending
 * and idling the main looper until neither has work left. Fixtures are written with raw() as
 * headerless little-endian 16-bit PCM, or with wav() as a RIFF file. assertSource checks the
 * current audio source's rate, length and file contents against the expected samples, read through
 * a new SampleDivider's audioModel.
 */
package com.raldeza.suite.files.mediators;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.raldeza.suite.audio.AudioModel;
import com.raldeza.suite.audio.AudioSource;
import com.raldeza.suite.audio.SampleDivider;
import com.raldeza.suite.files.FileTree;
import com.raldeza.suite.files.views.BrowserView;
import com.raldeza.suite.files.views.FileBrowserActivity;
import com.raldeza.suite.main.views.MainActivity;
import com.raldeza.suite.task.TaskListener;
import com.raldeza.suite_ad.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Opening and saving audio files from the app: browser, deep link, save screen, decoding rules. */
@RunWith(RobolectricTestRunner.class)
public class FileJobsTest {
    /**
     * JUnit gives each test a new temporary directory and deletes it afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /** AsyncTasks wait here until run() executes them. */
    private final List<Runnable> pending = new ArrayList<>();

    @Before
    public void setUp() {
        // Queueing the tasks instead of running them lets a test see a screen before its
        // background work has run, such as the loading title, and cancel that work.
        ShadowPausedAsyncTask.overrideExecutor(pending::add);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The top level shows only Music. Inside it, directories come before files, each in name order
     * in the expected list. Files the audio filter rejects (notes.txt) and the empty directory are
     * not listed, while a directory whose audio sits deeper (a/deep) is.
     */
    @Test
    public void browserListsAudioDirectoriesFirstAndOpensWavAfterACancel() throws Exception {
        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        raw(new File(music, "sub/x.raw"), tone(10, 8000));
        raw(new File(music, "a/deep/z.raw"), tone(10, 8000));
        raw(new File(music, "0.raw"), tone(10, 8000));
        wav(new File(music, "b.wav"), 8000, 1, 16, tone(800, 8000));
        raw(new File(music, "notes.txt"), tone(10, 8000));
        new File(music, "empty").mkdirs();
        Activity browser = browser(main(), R.id.action_open);
        run();
        assertEquals(Arrays.asList("Music"), rows(browser));
        click(browser, "Music");
        assertEquals(Arrays.asList("a", "sub", "0.raw", "b.wav"), rows(browser));
        click(browser, "sub");
        assertEquals(Arrays.asList("x.raw"), rows(browser));
        // Back inside the browser returns to the parent listing instead of closing the activity.
        browser.onBackPressed();
        idle();
        assertEquals(Arrays.asList("a", "sub", "0.raw", "b.wav"), rows(browser));

        AudioSource before = audio().currentSource;
        click(browser, "b.wav");
        assertEquals(browser.getString(R.string.loading), browser.getTitle());
        // Cancel is pressed while the load task is still waiting in pending. Once run() drains it,
        // the current source must be the same object as before and the listing must be shown
        // again.
        browser.findViewById(R.id.cancel).performClick();
        run();
        assertSame(before, audio().currentSource);
        assertEquals(Arrays.asList("a", "sub", "0.raw", "b.wav"), rows(browser));

        // The second attempt is not cancelled. It finishes the browser and loads the WAV at the
        // 8000 Hz rate from its header, with all 800 samples.
        click(browser, "b.wav");
        run();
        assertTrue(browser.isFinishing());
        assertSource(8000, tone(800, 8000));
    }

    @Test
    public void browserRotatedDuringTheScanListsTheTreeAndClosesDuringTheFade() throws Exception {
        raw(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "a.raw"), tone(10, 8000));
        MainActivity main = main();
        shadowOf(main).clickMenuItem(R.id.action_open);
        ActivityController<FileBrowserActivity> browser = Robolectric.buildActivity(FileBrowserActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().recreate();
        ShadowChoreographer.setPaused(true); // frames run only as the clock advances
        while (!pending.isEmpty())
            pending.remove(0).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the preloader is fading
        // After 100 ms, with the preloader still fading, the scanned file must already be listed.
        assertEquals(Arrays.asList("a.raw"), rows(browser.get()));
        browser.pause().stop().destroy();
        // The browser is destroyed with the fade still running. Advancing the clock one second
        // runs the remaining frames, and the test only requires that nothing throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Music is scanned first and its parent afterwards. The parent's count must stay 2 rather than
     * 4, the root itself holds no direct files, and the Music subtree keeps its own count of 2.
     */
    @Test
    public void scanningAParentAfterItsSubdirectoryCountsEachFileOnce() throws Exception {
        File music = tmp.newFolder("Music");
        raw(new File(music, "a.raw"), tone(10, 8000));
        raw(new File(music, "b.raw"), tone(10, 8000));
        FileTree tree = new FileTree("", AudioFileFilter.getInstance()).scan(music).scan(tmp.getRoot());
        assertEquals(2, tree.fileCount);
        assertTrue(tree.files.isEmpty());
        assertEquals(2, tree.getSubtree(music).fileCount);
    }

    @Test
    public void deepLinkOpensRaw() throws Exception {
        // A file with a .raw name has no header, yet it is expected to load at 44100 Hz with all
        // 500 samples.
        File file = raw(tmp.newFile("link.raw"), tone(500, 44100));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(file))).setup().get();
        // The view intent makes MainActivity start the browser, which is then built from the
        // recorded intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        Activity browser = Robolectric.buildActivity(FileBrowserActivity.class, next).setup().get();
        run();
        assertTrue(browser.isFinishing());
        assertSource(44100, tone(500, 44100));
    }

    @Test
    public void saveScreenRefusesEmptyNameAndSavesMp3ThatReopensAsSameAudio() throws Exception {
        MainActivity main = main();
        short[] tone = tone(22050, 22050);
        audio().loadAudio(raw(tmp.newFile("tone.raw"), tone), tone.length, 22050);
        Activity browser = browser(main, R.id.action_save);
        // Saving with an empty name must leave the browser open and put the empty-name error on
        // the filename field.
        shadowOf(browser).clickMenuItem(R.id.action_save);
        assertEquals(browser.getString(R.string.file_save_empty),
                ((TextInputLayout) browser.findViewById(R.id.filename_layout)).getError());
        ((EditText) browser.findViewById(R.id.filename)).setText("tone.mp3");
        // With the name tone.mp3, saving runs the encoder, and the browser finishes once run() has
        // drained it.
        shadowOf(browser).clickMenuItem(R.id.action_save);
        run();
        assertTrue(browser.isFinishing());

        browser = browser(main, R.id.action_open);
        run();
        click(browser, "tone.mp3");
        run();
        assertTrue(browser.isFinishing());
        AudioSource source = audio().currentSource;
        // The MP3 must reopen at the same 22050 Hz rate.
        assertEquals(22050, source.sampleRate);
        // The encoder adds its delay and fills the last frames.
        assertTrue(source.length + " samples", source.length >= tone.length && source.length <= tone.length + 3 * 1152);
    }

    @Test
    public void wavUsesItsHeaderMixesChannelsAndRefusesOtherSampleSizes() throws Exception {
        FileBrowserMediator mediator = new FileBrowserMediator();
        mediator.register(BrowserView.DEFAULT);
        // The stereo file's frames are (1000, 3000), (-1000, -3000) and (32767, 32767). Mixing
        // must average each pair to 2000, -2000 and 32767, so the last full-scale pair neither
        // overflows nor wraps.
        assertNull(load(mediator, wav(tmp.newFile("stereo.wav"), 22050, 2, 16,
                new short[]{1000, 3000, -1000, -3000, 32767, 32767})));
        AudioSource stereo = audio().currentSource;
        assertSource(22050, new short[]{2000, -2000, 32767});

        // The cache directory's entry count is taken before the 8-bit load. The refused load must
        // leave it unchanged and keep the stereo source current.
        int cached = RuntimeEnvironment.getApplication().getCacheDir().list().length;
        Exception error = load(mediator, wav(tmp.newFile("8bit.wav"), 8000, 1, 8, tone(100, 8000)));
        assertEquals("Only 16-bit PCM WAV files can be opened.", error.getMessage());
        assertSame(stereo, audio().currentSource);
        assertEquals(cached, RuntimeEnvironment.getApplication().getCacheDir().list().length);
    }

    @Test
    public void cancelledSaveLeavesNoHalfWrittenFile() throws Exception {
        // 30 seconds at 44100 Hz gives 1,323,000 samples, enough that encoding is still running
        // when it gets cancelled.
        short[] tone = tone(44100 * 30, 44100);
        audio().loadAudio(raw(tmp.newFile("long.raw"), tone), tone.length, 44100);
        File target = tmp.newFile("old.mp3");
        Files.write(target.toPath(), new byte[]{1, 2, 3});
        // The save is expected to write to target plus ".part" first, so a cancel must remove that
        // file and leave the old three bytes in target.
        File part = new File(target.getPath() + ".part");
        FileBrowserMediator mediator = new FileBrowserMediator();
        mediator.register(BrowserView.DEFAULT);
        // With true, as here, selectFile queues a save to target. The first queued task is then
        // run on its own thread so this thread can cancel it midway.
        new FileBrowserListener(mediator).selectFile(target, true);
        Thread worker = new Thread(pending.remove(0));
        worker.start();
        // Waits up to 10 seconds for the partial file to appear, which shows that encoding has
        // started.
        for (long end = System.currentTimeMillis() + 10000; !part.exists() && System.currentTimeMillis() < end; )
            Thread.sleep(1);
        assertTrue(part.exists());
        mediator.ioTaskMonitor.cancel();
        // After the worker ends, run() drains what it posted to the main looper before the files
        // are checked.
        worker.join();
        run();
        assertFalse(part.exists());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(target.toPath()));
    }

    /** Loads file as the browser does and returns the error its listeners hear, or null. */
    private Exception load(FileBrowserMediator mediator, File file) {
        // A one-element array lets the anonymous listener store the error it hears.
        Exception[] error = {null};
        // reset() comes before addListener, so each call starts with a fresh monitor state.
        mediator.ioTaskMonitor.reset();
        mediator.ioTaskMonitor.addListener(new TaskListener() {
            @Override public void onComplete() {}
            @Override public void onError(Exception exception) { error[0] = exception; }
            @Override public void onProgress(int progress) {}
            @Override public void onMaxProgress(int maxProgress) {}
        });
        // With false, selectFile queues a load of the file, which run() then executes.
        new FileBrowserListener(mediator).selectFile(file, false);
        run();
        return error[0];
    }

    private MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Picks Open or Save in the main menu and starts the browser it asks for. */
    private Activity browser(MainActivity main, int menuItem) {
        shadowOf(main).clickMenuItem(menuItem);
        // Robolectric records the intent from the menu click without starting it, so the browser
        // is built here from that intent.
        Activity browser = Robolectric.buildActivity(FileBrowserActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        return browser;
    }

    private static List<String> rows(Activity browser) {
        // Only rows laid out as children of the list are read. Any rows beyond the visible area
        // would be missing.
        RecyclerView list = browser.findViewById(R.id.list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        return names;
    }

    private static void click(Activity browser, String name) {
        RecyclerView list = browser.findViewById(R.id.list);
        // A name that is not listed gives index -1, getChildAt returns null, and the click throws.
        list.getChildAt(rows(browser).indexOf(name)).performClick();
        idle();
    }

    /** Runs the waiting background work and what it posts, until nothing is left. */
    private void run() {
        do {
            while (!pending.isEmpty())
                pending.remove(0).run();
            idle();
        } while (!pending.isEmpty());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AudioModel audio() {
        return new SampleDivider().audioModel;
    }

    private static void assertSource(int sampleRate, short[] samples) throws IOException {
        AudioSource source = audio().currentSource;
        assertEquals(sampleRate, source.sampleRate);
        assertEquals(samples.length, source.length);
        // The source file is read as little-endian 16-bit samples, the same layout pcm() writes.
        byte[] bytes = Files.readAllBytes(source.file.toPath());
        short[] read = new short[bytes.length / 2];
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(read);
        assertArrayEquals(samples, read);
    }

    /**
     * A 440 Hz sine with amplitude 12000, truncated toward zero. At 8000 Hz, sample 1 is 12000 *
     * sin(0.3456), about 4064.9, stored as 4064.
     */
    private static short[] tone(int length, int sampleRate) {
        short[] samples = new short[length];
        for (int i = 0; i < length; i++)
            samples[i] = (short) (12000 * Math.sin(2 * Math.PI * 440 * i / sampleRate));
        return samples;
    }

    private static byte[] pcm(short[] samples) {
        // The byte order is set before asShortBuffer, because the view takes the buffer's order at
        // creation. Swapping the two steps would write big-endian samples.
        ByteBuffer bytes = ByteBuffer.allocate(samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        bytes.asShortBuffer().put(samples);
        return bytes.array();
    }

    private static File raw(File file, short[] samples) throws IOException {
        // Creates any missing parent directories, such as Music/a/deep.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), pcm(samples));
        return file;
    }

    /** A RIFF file with an 18-byte "fmt " chunk, an odd-sized chunk with its pad byte, then "data". */
    private static File wav(File file, int sampleRate, int channels, int bits, short[] samples) throws IOException {
        byte[] data = pcm(samples);
        // The size adds up to a 12-byte RIFF header, 26 bytes of fmt (8 header plus 18 body), 12
        // bytes of LIST (8 header, 3 bytes and 1 pad) and an 8-byte data header.
        ByteBuffer wav = ByteBuffer.allocate(12 + 26 + 12 + 8 + data.length).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(wav.capacity() - 8).put("WAVE".getBytes());
        // Format 1 with byte rate rate * channels * bits / 8 and block align channels * bits / 8.
        // Stereo 16-bit at 22050 Hz gives 88200 and 4. The final zero short fills the 18-byte
        // body.
        wav.put("fmt ".getBytes()).putInt(18).putShort((short) 1).putShort((short) channels).putInt(sampleRate)
                .putInt(sampleRate * channels * bits / 8).putShort((short) (channels * bits / 8))
                .putShort((short) bits).putShort((short) 0);
        // The LIST chunk declares 3 bytes but is followed by 4, so a reader has to skip the pad
        // byte to find data.
        wav.put("LIST".getBytes()).putInt(3).put(new byte[4]);
        wav.put("data".getBytes()).putInt(data.length).put(data);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), wav.array());
        return file;
    }
}
