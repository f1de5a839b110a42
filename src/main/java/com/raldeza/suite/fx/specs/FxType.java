/*
 * Lists every effect the app offers, pairing each with its FxSpec and the string, color, drawable
 * and style resources used to show it. Each spec is built once when the enum class initializes and
 * is then shared by all code that reads it, while the parameters it hands out are new objects on
 * each call. FxListBinding chooses a processor per constant, and GAUSSIAN is the only one given a
 * separate processor class.
 */
package com.raldeza.suite.fx.specs;

import com.raldeza.suite_ad.R;

public enum FxType {
    EQUALIZER(new EqualizerSpec(), R.string.fx_equalizer, R.color.fx_equalizer, R.drawable.ic_fx_equalizer, R.style.fx_equalizer),
    DELAY(new DelaySpec(), R.string.fx_delay, R.color.fx_delay, R.drawable.ic_fx_delay, R.style.fx_delay),
    AMPLIFY(new AmplifySpec(), R.string.fx_amplify, R.color.fx_amplify, R.drawable.ic_fx_amplify, R.style.fx_amplify),
    COMPRESSOR(new CompressorSpec(), R.string.fx_compressor, R.color.fx_compressor, R.drawable.ic_fx_compressor, R.style.fx_compressor),
    GAUSSIAN(new GaussianSpec(), R.string.fx_gaussian, R.color.fx_gaussian, R.drawable.ic_fx_gaussian, R.style.fx_gaussian),
    TREMOLO(new TremoloSpec(), R.string.fx_tremolo, R.color.fx_tremolo, R.drawable.ic_fx_tremolo, R.style.fx_tremolo),
    PITCH(new PitchSpec(), R.string.fx_pitch_shift, R.color.fx_pitch_shift, R.drawable.ic_fx_pitch_shift, R.style.fx_pitch_shift),
    CHORUS(new ChorusSpec(), R.string.fx_chorus, R.color.fx_chorus, R.drawable.ic_fx_chorus, R.style.fx_chorus),
    FLANGER(new FlangerSpec(), R.string.fx_flanger, R.color.fx_flanger, R.drawable.ic_fx_flanger, R.style.fx_flanger),
    STRETCH(new StretchSpec(), R.string.fx_stretch, R.color.fx_stretch, R.drawable.ic_fx_stretch, R.style.fx_stretch),
    RESONANT(new ResonantSpec(), R.string.fx_resonant_filter, R.color.fx_resonant_filter, R.drawable.ic_fx_resonant_filter, R.style.fx_resonant_filter);

    public final FxSpec spec;
    public final int nameRes;
    public final int colorRes;
    public final int iconRes;
    public final int styleRes;

    /**
     * Every constant passes its own set of four resource ids, all taken from the generated R class
     * of the suite_ad package.
     */
    FxType(FxSpec spec, int nameRes, int colorRes, int iconRes, int styleRes) {
        this.spec = spec;
        this.nameRes = nameRes;
        this.colorRes = colorRes;
        this.iconRes = iconRes;
        this.styleRes = styleRes;
    }
}
