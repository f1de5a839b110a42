/*
 * Lists each type whose instances have their dependencies set by the app component. Each inject
 * overload fills the fields of an object that already exists rather than creating one.
 * AppComponent inherits these methods, and DaggerAppComponent implements each one by forwarding to
 * a single members injector. The thirty overloads here match its thirty injector fields one for
 * one.
 */
package com.raldeza.suite.injection.component;

import com.raldeza.suite.ClearAppStateCommand;
import com.raldeza.suite.audio.AudioModel;
import com.raldeza.suite.audio.AudioTools;
import com.raldeza.suite.audio.SampleDivider;
import com.raldeza.suite.audio.player.AudioPlayer;
import com.raldeza.suite.base.InterstitialAdController;
import com.raldeza.suite.base.mediator.ActivityMediator;
import com.raldeza.suite.codec.AudioLoadTask;
import com.raldeza.suite.codec.AudioSaveTask;
import com.raldeza.suite.files.mediators.FileBrowserMediator;
import com.raldeza.suite.files.mediators.FileOpenMediator;
import com.raldeza.suite.files.mediators.FileSaveMediator;
import com.raldeza.suite.fx.list.mediator.FxListMediator;
import com.raldeza.suite.fx.main.mediators.FxApplyMediator;
import com.raldeza.suite.fx.main.mediators.FxMediator;
import com.raldeza.suite.fx.models.FxParameterModel;
import com.raldeza.suite.fx.parameters.list.injection.ListFragmentMediator;
import com.raldeza.suite.fx.parameters.list.views.FxParameterListAdapter;
import com.raldeza.suite.fx.processors.BaseFxProcessor;
import com.raldeza.suite.home.mediators.HomeMediator;
import com.raldeza.suite.main.mediators.MainMediator;
import com.raldeza.suite.play.mediators.PlayPauseMediator;
import com.raldeza.suite.progress.mediators.ProgressMediator;
import com.raldeza.suite.record.mediators.RecordMediator;
import com.raldeza.suite.task.FxTaskMonitor;
import com.raldeza.suite.tools.ActivityMonitor;
import com.raldeza.suite.tools.ExceptionHandler;
import com.raldeza.suite.utils.HistoryUtils;
import com.raldeza.suite.wave.mediators.WaveMediator;
import com.raldeza.suite.wave.models.WaveModel;

/**
 * All overloads share the name inject, so the compiler picks one by the argument's declared type.
 * A value typed as a subclass of a listed class binds to that class's overload, and a type that is
 * neither listed nor a subtype of a listed type does not compile.
 */
public interface AppInjectionTargets
{
    void inject(ClearAppStateCommand target);

    void inject(AudioModel target);

    void inject(AudioTools target);

    void inject(SampleDivider target);

    void inject(AudioPlayer target);

    void inject(InterstitialAdController target);

    void inject(ActivityMediator target);

    void inject(AudioLoadTask target);

    void inject(AudioSaveTask target);

    void inject(FileBrowserMediator target);

    void inject(FileOpenMediator target);

    void inject(FileSaveMediator target);

    void inject(FxListMediator target);

    void inject(FxApplyMediator target);

    void inject(FxMediator target);

    void inject(FxParameterModel target);

    void inject(ListFragmentMediator target);

    void inject(FxParameterListAdapter target);

    /**
     * A call made with a reference typed as a BaseFxProcessor subclass resolves here, so only the
     * members that the BaseFxProcessor injector handles are filled.
     */
    void inject(BaseFxProcessor target);

    void inject(HomeMediator target);

    void inject(MainMediator target);

    void inject(PlayPauseMediator target);

    void inject(ProgressMediator target);

    void inject(RecordMediator target);

    void inject(FxTaskMonitor target);

    void inject(ActivityMonitor target);

    void inject(ExceptionHandler target);

    void inject(HistoryUtils target);

    void inject(WaveMediator target);

    /**
     * Each overload added here needs a matching override in DaggerAppComponent, which implements
     * this interface through AppComponent.
     */
    void inject(WaveModel target);
}
