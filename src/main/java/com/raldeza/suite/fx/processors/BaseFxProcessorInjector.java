/*
 * Fills the five injected fields of a BaseFxProcessor from their providers. The instance must be
 * non-null, and each provider is asked for a value on every injection.
 */
package com.raldeza.suite.fx.processors;

import com.raldeza.suite.audio.AudioModel;
import com.raldeza.suite.files.TempFileManager;
import com.raldeza.suite.fx.models.FxParameterModel;
import com.raldeza.suite.tools.AnalyticsTracker;
import com.raldeza.suite.tools.ExceptionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFxProcessorInjector implements MembersInjector<BaseFxProcessor> {
	private final Provider<AudioModel> audioModelProvider;
	private final Provider<FxParameterModel> fxParameterModelProvider;
	private final Provider<TempFileManager> fileManagerProvider;
	private final Provider<ExceptionHandler> exceptionHandlerProvider;
	private final Provider<AnalyticsTracker> analyticsProvider;

	/**
	 * These asserts only check anything when the JVM runs with assertions enabled; otherwise a
	 * null provider shows up later, at injectMembers.
	 */
	private BaseFxProcessorInjector(Provider<TempFileManager> fileManagerProvider, Provider<ExceptionHandler> exceptionHandlerProvider, Provider<AudioModel> audioModelProvider, Provider<FxParameterModel> fxParameterModelProvider, Provider<AnalyticsTracker> analyticsProvider) {
		assert fileManagerProvider != null;
		this.fileManagerProvider = fileManagerProvider;
		assert exceptionHandlerProvider != null;
		this.exceptionHandlerProvider = exceptionHandlerProvider;
		assert audioModelProvider != null;
		this.audioModelProvider = audioModelProvider;
		assert fxParameterModelProvider != null;
		this.fxParameterModelProvider = fxParameterModelProvider;
		assert analyticsProvider != null;
		this.analyticsProvider = analyticsProvider;
	}

	@Override
	public final void injectMembers(BaseFxProcessor instance) {
		// Null is rejected up front, so no field is ever half-assigned on a null target.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}

		instance.fileManager = fileManagerProvider.get();
		instance.exceptionHandler = exceptionHandlerProvider.get();
		instance.audioModel = audioModelProvider.get();
		instance.fxParameterModel = fxParameterModelProvider.get();
		// analytics is package-private, which the injector can reach only because it sits in the
		// same package.
		instance.analytics = analyticsProvider.get();
	}

	/**
	 * Arguments come in the order file manager, exception handler, audio model, parameter model,
	 * analytics, which is not the field order. Callers must follow this signature, because
	 * same-typed slots would not be caught, and all five types differ.
	 */
	public static MembersInjector<BaseFxProcessor> create(Provider<TempFileManager> fileManagerProvider, Provider<ExceptionHandler> exceptionHandlerProvider, Provider<AudioModel> audioModelProvider, Provider<FxParameterModel> fxParameterModelProvider, Provider<AnalyticsTracker> analyticsProvider) {
		return new BaseFxProcessorInjector(fileManagerProvider, exceptionHandlerProvider, audioModelProvider, fxParameterModelProvider, analyticsProvider);
	}
}
