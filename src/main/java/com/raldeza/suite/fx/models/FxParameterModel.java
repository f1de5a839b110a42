/*
 * Loads an effect's parameters with their saved values and flattens them back into one float
 * array. attachEffect gets a preference store for the effect's class and replaces each default
 * float with any stored float. collectValues then joins every parameter's floats in index order.
 * The constructor performs injection first, and attachEffect must run before collectValues, which
 * reads both effect and parameters.
 */
package com.raldeza.suite.fx.models;

import com.app.common.stream.Stream;
import com.app.common.stream.array.FloatArray;
import com.raldeza.suite.fx.specs.FxSpec;
import com.raldeza.suite.fx.parameters.values.Parameter;
import com.raldeza.suite.injection.ComponentHolder;
import com.raldeza.suite.tools.PreferenceStore;
import com.raldeza.suite.tools.PreferenceStoreFactory;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class FxParameterModel {

  @Inject PreferenceStoreFactory persistentStorageBridge;
  public PreferenceStore store;
  public Parameter[] parameters;
  private FxSpec effect;

    /**
     * Builds the preference key from the parameter index and the value index, e.g. parameter 2,
     * value 1 gives "2 1"; the fixed locale keeps the digits the same whatever the device locale.
     */
    public static String formatKey(int parameter, int value) {
        return String.format(Locale.UK, "%d %d", parameter, value);
    }


    public FxParameterModel() {
    // Fills persistentStorageBridge, which attachEffect needs before it can open a store.
    ComponentHolder.getComponent().inject(this);
  }

  public final void attachEffect(FxSpec effect) {
    this.effect = effect;
    this.store = persistentStorageBridge.forClass(effect.getClass());
    parameters = new Parameter[effect.parameterCount()];
    for (int pIndex = 0; pIndex < parameters.length; ++pIndex) {
      Parameter parameter = effect.parameterAt(pIndex);
      float[] values = parameter.toValues();
      for (int i = 0; i < values.length; ++i) {
          String key = formatKey(pIndex, i);
          // A stored float takes priority; when none exists, the parameter's own value is kept as
          // the default.
          values[i] = store.getFloat(key, values[i]);
      }
      parameters[pIndex] = parameter.fromValues(values);
    }
  }

  public final float[] collectValues() {
    List<Float> values = new LinkedList<>();
    // A two-band BandsParameter adds four floats here and a SteppedParameter adds one.
    for (int p = 0; p < effect.parameterCount(); ++p) {
      Stream.forEachOf(new FloatArray(parameters[p].toValues()), values::add);
    }
    float[] floats = new float[values.size()];
    int i = 0;
    for (float f : values) floats[i++] = f;
    return floats;
  }
}
