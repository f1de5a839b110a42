/*
 * Wires the app's object graph. Each DaggerModule factory is wrapped in a lazily created provider
 * that yields one instance per component, and one members injector per injectable type is then
 * built from those providers. The constructor runs initialize once, so every field is set before
 * any inject call can happen. Each inject method only forwards to its matching injector. Providers
 * are shared across injectors; for example, the MainMediator, RecordMediator and WaveMediator
 * injectors all draw on the same audioModelProvider.
 */
package com.raldeza.suite.injection.component;

import com.raldeza.suite.ClearAppStateCommand;
import com.raldeza.suite.ClearAppStateCommandInjector;
import com.raldeza.suite.audio.AudioModel;
import com.raldeza.suite.audio.AudioModelInjector;
import com.raldeza.suite.audio.AudioTools;
import com.raldeza.suite.audio.AudioToolsInjector;
import com.raldeza.suite.audio.SampleDivider;
import com.raldeza.suite.audio.SampleDividerInjector;
import com.raldeza.suite.audio.player.AudioPlayer;
import com.raldeza.suite.audio.player.AudioPlayerMembersInjector;
import com.raldeza.suite.base.InterstitialAdController;
import com.raldeza.suite.base.InterstitialAdControllerInjector;
import com.raldeza.suite.base.mediator.ActivityMediator;
import com.raldeza.suite.base.mediator.ActivityMediatorInjector;
import com.raldeza.suite.codec.AudioLoadTask;
import com.raldeza.suite.codec.AudioLoadTaskMembersInjector;
import com.raldeza.suite.codec.AudioSaveTask;
import com.raldeza.suite.codec.AudioSaveTaskMembersInjector;
import com.raldeza.suite.files.TempFileManager;
import com.raldeza.suite.files.mediators.FileBrowserMediator;
import com.raldeza.suite.files.mediators.FileBrowserMediator_MembersInjector;
import com.raldeza.suite.files.mediators.FileOpenMediator;
import com.raldeza.suite.files.mediators.FileOpenMediator_MembersInjector;
import com.raldeza.suite.files.mediators.FileSaveMediator;
import com.raldeza.suite.files.mediators.FileSaveMediator_MembersInjector;
import com.raldeza.suite.fx.list.mediator.FxListMediator;
import com.raldeza.suite.fx.list.mediator.FxListMediator_MembersInjector;
import com.raldeza.suite.fx.main.mediators.FxApplyMediator;
import com.raldeza.suite.fx.main.mediators.FxMediator;
import com.raldeza.suite.fx.main.mediators.FxMediatorMembersInjector;
import com.raldeza.suite.fx.models.FxParameterModel;
import com.raldeza.suite.fx.models.FxParameterModelMembersInjector;
import com.raldeza.suite.fx.parameters.list.injection.ListFragmentMediator;
import com.raldeza.suite.fx.parameters.list.injection.ListFragmentMediatorMembersInjector;
import com.raldeza.suite.fx.parameters.list.views.FxParameterListAdapter;
import com.raldeza.suite.fx.parameters.list.views.FxParameterListAdapterInjector;
import com.raldeza.suite.fx.processors.BaseFxProcessor;
import com.raldeza.suite.fx.processors.BaseFxProcessorInjector;
import com.raldeza.suite.home.mediators.HomeMediator;
import com.raldeza.suite.home.mediators.HomeMediatorInjector;
import com.raldeza.suite.injection.modules.ActivityMonitorFactory;
import com.raldeza.suite.injection.modules.AnalyticsFactory;
import com.raldeza.suite.injection.modules.AudioModelFactory;
import com.raldeza.suite.injection.modules.AudioPlayerFactory;
import com.raldeza.suite.injection.modules.AudioToolsFactory;
import com.raldeza.suite.injection.modules.StringResolverFactory;
import com.raldeza.suite.injection.modules.ExceptionHandlerFactory;
import com.raldeza.suite.injection.modules.FileManagerFactory;
import com.raldeza.suite.injection.modules.FxParameterModelFactory;
import com.raldeza.suite.injection.modules.FxTaskMonitorFactory;
import com.raldeza.suite.injection.modules.HistoryUtilsFactory;
import com.raldeza.suite.injection.modules.InterstitialAdControllerFactory;
import com.raldeza.suite.injection.modules.PersistentStorageBridgeFactory;
import com.raldeza.suite.injection.modules.TaskRunnerFactory;
import com.raldeza.suite.injection.modules.WaveModelFactory;
import com.raldeza.suite.main.mediators.MainMediator;
import com.raldeza.suite.main.mediators.MainMediatorMembersInjector;
import com.raldeza.suite.play.mediators.PlayPauseMediator;
import com.raldeza.suite.play.mediators.PlayPauseMediator_MembersInjector;
import com.raldeza.suite.progress.mediators.ProgressMediator;
import com.raldeza.suite.progress.mediators.ProgressMediator_MembersInjector;
import com.raldeza.suite.record.mediators.RecordMediator;
import com.raldeza.suite.record.mediators.RecordMediatorMembersInjector;
import com.raldeza.suite.task.BackgroundTask;
import com.raldeza.suite.task.FxTaskMonitor;
import com.raldeza.suite.task.FxTaskMonitorInjector;
import com.raldeza.suite.tools.ActivityMonitor;
import com.raldeza.suite.tools.ActivityMonitorInjector;
import com.raldeza.suite.tools.AnalyticsTracker;
import com.raldeza.suite.tools.ExceptionHandler;
import com.raldeza.suite.tools.ExceptionHandlerInjector;
import com.raldeza.suite.tools.PreferenceStoreFactory;
import com.raldeza.suite.tools.StringResolver;
import com.raldeza.suite.utils.HistoryUtils;
import com.raldeza.suite.utils.HistoryUtils_MembersInjector;
import com.raldeza.suite.wave.mediators.WaveMediator;
import com.raldeza.suite.wave.mediators.WaveMediatorMembersInjector;
import com.raldeza.suite.wave.models.WaveModel;
import com.raldeza.suite.wave.models.WaveModelMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Singletons live in this object's DoubleCheck wrappers, so a second DaggerAppComponent built from
 * its own Builder creates its own AudioModel, AudioPlayer and so on. Code that must share one
 * instance has to go through a single component.
 */
public final class DaggerAppComponent implements AppComponent
{
    /**
     * Each of the fifteen Provider fields is assigned once in initialize, always through
     * DoubleCheck.provider, so the first get() runs the module factory and every later get() on
     * this component returns that same object.
     */
    private Provider<AudioModel> audioModelProvider;
    /**
     * Each of the thirty MembersInjector fields serves exactly one inject override below and is
     * assigned only in initialize, after the providers it receives.
     */
    private MembersInjector<AudioModel> audioModelInjector;
    private Provider<FxParameterModel> fxParameterModelProvider;
    private MembersInjector<FxParameterModel> fxParameterModelInjector;
    private Provider<AudioPlayer> audioPlayerProvider;
    private MembersInjector<AudioPlayer> audioPlayerInjector;
    private Provider<TempFileManager> tempFileManagerProvider;
    private Provider<ExceptionHandler> exceptionHandlerProvider;
    private Provider<WaveModel> waveModelProvider;
    private Provider<AudioTools> audioToolsProvider;
    private Provider<AnalyticsTracker> analyticsProvider;
    /**
     * Typed as PreferenceStoreFactory but filled from PersistentStorageBridgeFactory. The
     * MainMediator, WaveMediator, InterstitialAdController, FxParameterModel and HistoryUtils
     * injectors receive it.
     */
    private Provider<PreferenceStoreFactory> preferenceStoreProvider;
    private MembersInjector<RecordMediator> recordMediatorInjector;
    private Provider<FxTaskMonitor> fxTaskMonitorProvider;
    private MembersInjector<ListFragmentMediator> listFragmentMediatorInjector;
    private MembersInjector<FxParameterListAdapter> fxParameterListAdapterInjector;
    /**
     * Filled from TaskRunnerFactory; the FileBrowserMediator injector is the only one that
     * receives it.
     */
    private Provider<BackgroundTask> backgroundTaskProvider;
    private Provider<ActivityMonitor> activityMonitorProvider;
    private Provider<HistoryUtils> historyUtilsProvider;
    /**
     * Shared by the ProgressMediator and ActivityMonitor injectors, so both see the same
     * InterstitialAdController on this component.
     */
    private Provider<InterstitialAdController> interstitialAdProvider;
    /**
     * Holds the StringResolver built by StringResolverFactory.
     */
    private Provider<StringResolver> stringResolverProvider;
    private MembersInjector<FileOpenMediator> fileOpenMediatorInjector;
    private MembersInjector<FxTaskMonitor> fxTaskMonitorInjector;
    private MembersInjector<WaveModel> waveModelInjector;
    private MembersInjector<InterstitialAdController> interstitialAdInjector;
    private MembersInjector<FileSaveMediator> fileSaveMediatorInjector;
    private MembersInjector<FxApplyMediator> fxApplyMediatorInjector;
    private MembersInjector<BaseFxProcessor> baseFxProcessorInjector;
    private MembersInjector<AudioSaveTask> audioSaveTaskInjector;
    private MembersInjector<AudioLoadTask> audioLoadTaskInjector;
    private MembersInjector<FileBrowserMediator> fileBrowserMediatorInjector;
    private MembersInjector<FxMediator> fxMediatorInjector;
    private MembersInjector<WaveMediator> waveMediatorInjector;
    private MembersInjector<HomeMediator> homeMediatorInjector;
    private MembersInjector<AudioTools> audioToolsInjector;
    private MembersInjector<PlayPauseMediator> playPauseMediatorInjector;
    private MembersInjector<FxListMediator> fxListMediatorInjector;
    private MembersInjector<ActivityMediator> activityMediatorInjector;
    private MembersInjector<SampleDivider> sampleDividerInjector;
    private MembersInjector<ActivityMonitor> activityMonitorInjector;
    private MembersInjector<ExceptionHandler> exceptionHandlerInjector;
    private MembersInjector<MainMediator> mainMediatorInjector;
    private MembersInjector<ProgressMediator> progressMediatorInjector;
    private MembersInjector<HistoryUtils> historyUtilsInjector;
    private MembersInjector<ClearAppStateCommand> clearAppStateInjector;

    /**
     * When assertions are disabled the check is skipped, and a null builder then fails with a
     * NullPointerException at the first builder.module read in initialize. Once the constructor
     * returns, no inject override can meet a null injector.
     */
    public DaggerAppComponent(Builder builder)
    {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Builder's constructor is package-private, so code outside this package gets a Builder only
     * from here. Any module to be used has to be in the public module field before the constructor
     * runs, because initialize reads it only during construction and no field keeps the Builder.
     */
    public static Builder builder()
    {
        // The module field starts as null here.
        return new Builder();
    }

    // Providers are created before the injectors that depend on them
    private void initialize(final Builder builder)
    {
        // These eight providers come first because mainMediatorInjector, created right after them,
        // takes all eight. Java passes each field's current value, so a provider assigned after a
        // create call would reach that injector as null.
        this.audioModelProvider = DoubleCheck.provider(AudioModelFactory.create(builder.module));
        this.audioPlayerProvider = DoubleCheck.provider(AudioPlayerFactory.create(builder.module));
        this.tempFileManagerProvider = DoubleCheck.provider(FileManagerFactory.create(builder.module));
        this.exceptionHandlerProvider = DoubleCheck.provider(ExceptionHandlerFactory.create(builder.module));
        this.waveModelProvider = DoubleCheck.provider(WaveModelFactory.create(builder.module));
        this.audioToolsProvider = DoubleCheck.provider(AudioToolsFactory.create(builder.module));
        this.analyticsProvider = DoubleCheck.provider(AnalyticsFactory.create(builder.module));
        this.preferenceStoreProvider = DoubleCheck.provider(PersistentStorageBridgeFactory.create(builder.module));
        // MainMediator needs more providers than any other target, eight, compared with seven each
        // for FxMediator and WaveMediator.
        this.mainMediatorInjector = MainMediatorMembersInjector.create(audioModelProvider, audioPlayerProvider, tempFileManagerProvider, exceptionHandlerProvider, waveModelProvider, audioToolsProvider, analyticsProvider, preferenceStoreProvider);
        this.audioLoadTaskInjector = AudioLoadTaskMembersInjector.create(audioModelProvider, tempFileManagerProvider, exceptionHandlerProvider, analyticsProvider);
        this.audioSaveTaskInjector = AudioSaveTaskMembersInjector.create(audioModelProvider, analyticsProvider);
        this.audioPlayerInjector = AudioPlayerMembersInjector.create(exceptionHandlerProvider, audioModelProvider, analyticsProvider);
        this.waveModelInjector = WaveModelMembersInjector.create(audioModelProvider);
        this.audioToolsInjector = AudioToolsInjector.create(tempFileManagerProvider);
        this.recordMediatorInjector = RecordMediatorMembersInjector.create(tempFileManagerProvider, audioModelProvider, exceptionHandlerProvider, analyticsProvider);
        // Created here, ahead of fxMediatorInjector on the next line and fxListMediatorInjector
        // further down, because both take it. Moving it below either of them would hand that
        // injector a null provider.
        this.fxTaskMonitorProvider = DoubleCheck.provider(FxTaskMonitorFactory.create(builder.module));
        this.fxMediatorInjector = FxMediatorMembersInjector.create(audioModelProvider, exceptionHandlerProvider, tempFileManagerProvider, audioPlayerProvider, waveModelProvider, fxTaskMonitorProvider, analyticsProvider);
        this.waveMediatorInjector = WaveMediatorMembersInjector.create(waveModelProvider, audioModelProvider, audioPlayerProvider, audioToolsProvider, analyticsProvider, exceptionHandlerProvider, preferenceStoreProvider);
        // Kept separate from audioModelProvider: the provider yields the component's shared
        // module-built AudioModel, while this injector fills the fields of whatever AudioModel is
        // passed to inject.
        this.audioModelInjector = AudioModelInjector.create(tempFileManagerProvider, exceptionHandlerProvider, analyticsProvider);
        // Must stay above baseFxProcessorInjector and fxParameterListAdapterInjector, which both
        // receive it.
        this.fxParameterModelProvider = DoubleCheck.provider(FxParameterModelFactory.create(builder.module));
        this.baseFxProcessorInjector = BaseFxProcessorInjector.create(tempFileManagerProvider, exceptionHandlerProvider, audioModelProvider, fxParameterModelProvider, analyticsProvider);
        this.clearAppStateInjector = ClearAppStateCommandInjector.create(audioPlayerProvider, tempFileManagerProvider, audioModelProvider);
        this.fxParameterListAdapterInjector = FxParameterListAdapterInjector.create(fxParameterModelProvider);
        this.playPauseMediatorInjector = PlayPauseMediator_MembersInjector.create(audioPlayerProvider, analyticsProvider);
        this.fxApplyMediatorInjector = com.raldeza.suite.fx.main.mediators.FxApplyMediatorMembersInjector.create(analyticsProvider, audioPlayerProvider, waveModelProvider);
        this.fxTaskMonitorInjector = FxTaskMonitorInjector.create(audioModelProvider, waveModelProvider, exceptionHandlerProvider);
        this.fxListMediatorInjector = FxListMediator_MembersInjector.create(analyticsProvider, fxTaskMonitorProvider);
        this.sampleDividerInjector = SampleDividerInjector.create(audioModelProvider);
        // Must precede fileBrowserMediatorInjector on the next line, its only consumer.
        this.backgroundTaskProvider = DoubleCheck.provider(TaskRunnerFactory.create(builder.module));
        this.fileBrowserMediatorInjector = FileBrowserMediator_MembersInjector.create(exceptionHandlerProvider, backgroundTaskProvider, analyticsProvider);
        this.exceptionHandlerInjector = ExceptionHandlerInjector.create(analyticsProvider);
        // Both this provider and historyUtilsProvider must exist before activityMediatorInjector,
        // which takes them together with the exception handler and analytics providers.
        this.activityMonitorProvider = DoubleCheck.provider(ActivityMonitorFactory.create(builder.module));
        this.historyUtilsProvider = DoubleCheck.provider(HistoryUtilsFactory.create(builder.module));
        this.activityMediatorInjector = ActivityMediatorInjector.create(exceptionHandlerProvider, analyticsProvider, activityMonitorProvider, historyUtilsProvider);
        // Must precede progressMediatorInjector and activityMonitorInjector, the two injectors
        // that receive it.
        this.interstitialAdProvider = DoubleCheck.provider(InterstitialAdControllerFactory.create(builder.module));
        this.progressMediatorInjector = ProgressMediator_MembersInjector.create(exceptionHandlerProvider, interstitialAdProvider);
        // Must precede the FileOpenMediator and FileSaveMediator injectors, its only two
        // consumers.
        this.stringResolverProvider = DoubleCheck.provider(StringResolverFactory.create(builder.module));
        this.fileOpenMediatorInjector = FileOpenMediator_MembersInjector.create(analyticsProvider, stringResolverProvider);
        this.fileSaveMediatorInjector = FileSaveMediator_MembersInjector.create(analyticsProvider, stringResolverProvider);
        // From here to the end, each injector uses only providers already assigned above, so these
        // lines can be reordered among themselves without any injector receiving a null provider.
        this.activityMonitorInjector = ActivityMonitorInjector.create(analyticsProvider, interstitialAdProvider);
        this.interstitialAdInjector = InterstitialAdControllerInjector.create(analyticsProvider, preferenceStoreProvider);
        this.fxParameterModelInjector = FxParameterModelMembersInjector.create(preferenceStoreProvider);
        this.historyUtilsInjector = HistoryUtils_MembersInjector.create(preferenceStoreProvider);
        this.listFragmentMediatorInjector = ListFragmentMediatorMembersInjector.create(analyticsProvider);
        this.homeMediatorInjector = HomeMediatorInjector.create(analyticsProvider, audioModelProvider, audioPlayerProvider);
    }

    /**
     * Each override forwards to the injector built for that type in initialize and sets fields on
     * the object passed in, which the caller has already constructed.
     */
    @Override
    public void inject(ClearAppStateCommand target)
    {
        clearAppStateInjector.injectMembers(target);
    }

    /**
     * AudioModel reaches the graph in two ways: audioModelProvider yields this component's single
     * module-built instance, and this method fills the fields of a given instance. AudioPlayer,
     * WaveModel, AudioTools, ExceptionHandler, FxParameterModel, FxTaskMonitor, ActivityMonitor,
     * HistoryUtils and InterstitialAdController each have the same pair of a provider and an
     * injector.
     */
    @Override
    public void inject(AudioModel target)
    {
        audioModelInjector.injectMembers(target);
    }

    @Override
    public void inject(AudioTools target)
    {
        audioToolsInjector.injectMembers(target);
    }

    @Override
    public void inject(SampleDivider target)
    {
        sampleDividerInjector.injectMembers(target);
    }

    @Override
    public void inject(AudioPlayer target)
    {
        audioPlayerInjector.injectMembers(target);
    }

    @Override
    public void inject(InterstitialAdController target)
    {
        interstitialAdInjector.injectMembers(target);
    }

    @Override
    public void inject(ActivityMediator target)
    {
        activityMediatorInjector.injectMembers(target);
    }

    @Override
    public void inject(AudioLoadTask target)
    {
        audioLoadTaskInjector.injectMembers(target);
    }

    @Override
    public void inject(AudioSaveTask target)
    {
        audioSaveTaskInjector.injectMembers(target);
    }

    @Override
    public void inject(FileBrowserMediator target)
    {
        fileBrowserMediatorInjector.injectMembers(target);
    }

    @Override
    public void inject(FileOpenMediator target)
    {
        fileOpenMediatorInjector.injectMembers(target);
    }

    @Override
    public void inject(FileSaveMediator target)
    {
        fileSaveMediatorInjector.injectMembers(target);
    }

    @Override
    public void inject(FxListMediator target)
    {
        fxListMediatorInjector.injectMembers(target);
    }

    @Override
    public void inject(FxApplyMediator target)
    {
        fxApplyMediatorInjector.injectMembers(target);
    }

    @Override
    public void inject(FxMediator target)
    {
        fxMediatorInjector.injectMembers(target);
    }

    @Override
    public void inject(FxParameterModel target)
    {
        fxParameterModelInjector.injectMembers(target);
    }

    @Override
    public void inject(ListFragmentMediator target)
    {
        listFragmentMediatorInjector.injectMembers(target);
    }

    @Override
    public void inject(FxParameterListAdapter target)
    {
        fxParameterListAdapterInjector.injectMembers(target);
    }

    /**
     * Overload choice depends on the caller's declared type, so a processor subclass typed as such
     * still lands here if no closer overload exists.
     */
    @Override
    public void inject(BaseFxProcessor target)
    {
        baseFxProcessorInjector.injectMembers(target);
    }

    @Override
    public void inject(HomeMediator target)
    {
        homeMediatorInjector.injectMembers(target);
    }

    /**
     * The injector used here receives all eight of the first providers created in initialize.
     */
    @Override
    public void inject(MainMediator target)
    {
        mainMediatorInjector.injectMembers(target);
    }

    @Override
    public void inject(PlayPauseMediator target)
    {
        playPauseMediatorInjector.injectMembers(target);
    }

    @Override
    public void inject(ProgressMediator target)
    {
        progressMediatorInjector.injectMembers(target);
    }

    @Override
    public void inject(RecordMediator target)
    {
        recordMediatorInjector.injectMembers(target);
    }

    /**
     * This injector receives the audio model, wave model and exception handler providers. Other
     * injectors receive FxTaskMonitor itself through fxTaskMonitorProvider.
     */
    @Override
    public void inject(FxTaskMonitor target)
    {
        fxTaskMonitorInjector.injectMembers(target);
    }

    @Override
    public void inject(ActivityMonitor target)
    {
        activityMonitorInjector.injectMembers(target);
    }

    @Override
    public void inject(ExceptionHandler target)
    {
        exceptionHandlerInjector.injectMembers(target);
    }

    @Override
    public void inject(HistoryUtils target)
    {
        historyUtilsInjector.injectMembers(target);
    }

    @Override
    public void inject(WaveMediator target)
    {
        waveMediatorInjector.injectMembers(target);
    }

    /**
     * waveModelInjector receives only audioModelProvider, so a WaveModel passed here gets the
     * component's shared AudioModel source.
     */
    @Override
    public void inject(WaveModel target)
    {
        waveModelInjector.injectMembers(target);
    }
}
