/*
 * Shows one onboarding page: title, description and two image layers picked by the position
 * argument from parallel resource arrays. A pre-draw listener shifts the front layer horizontally
 * as the page moves, scaled by parallaxFactor read from a dimension resource.
 */
package com.raldeza.suite.onboarding;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldeza.suite_ad.R;

public class OnboardingPageFragment extends Fragment {

    @Bind(R.id.title_text) TextView titleView;
    @Bind(R.id.description_text) TextView descriptionView;
    @Bind(R.id.front_layer) ImageView frontLayerImageView;
    @Bind(R.id.back_layer) ImageView backLayerImageView;

    /**
     * Kept as a field so that onDestroyView() can remove the same listener it added.
     */
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = ParallaxPreDrawListener.create(this);

    /**
     * Scale applied to the front layer's shift; set in onViewCreated before the listener is added.
     */
    float parallaxFactor = 0.0f;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_page_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final TypedValue typedValue = new TypedValue();
        // resolveRefs is true so a referenced value is followed to the final float.
        getResources().getValue(R.dimen.onboarding_parallax_effect, typedValue, true);
        parallaxFactor = typedValue.getFloat();

        ButterKnife.bind(this, view);

        // Defaults to page 0 when the argument is missing; each array below must have an entry at
        // this index.
        final int position = getArguments().getInt("position", 0);
        titleView.setText(getContext().getResources().getStringArray(R.array.onboarding_titles)[position]);
        descriptionView.setText(getContext().getResources().getStringArray(R.array.onboarding_descriptions)[position]);

        TypedArray arrayFrontLayers = getContext().getResources().obtainTypedArray(R.array.onboarding_front_layers);
        frontLayerImageView.setImageDrawable(arrayFrontLayers.getDrawable(position));
        arrayFrontLayers.recycle();

        TypedArray arrayBackLayers = getContext().getResources().obtainTypedArray(R.array.onboarding_back_layers);
        backLayerImageView.setImageDrawable(arrayBackLayers.getDrawable(position));
        arrayBackLayers.recycle();

        // Added last, after the layer views are bound, because each pre-draw pass reads
        // frontLayerImageView.
        view.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    public final void onDestroyView() {
        // getView() still returns the view here, since super.onDestroyView() runs afterward.
        getView().getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        ButterKnife.unbind(this);
        super.onDestroyView();
    }
}
