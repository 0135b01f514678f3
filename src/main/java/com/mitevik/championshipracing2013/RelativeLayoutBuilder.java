/*
 * Turns a LayoutSpec into an Android RelativeLayout. The container takes its size from the spec
 * and its colour from the environment's theme, then each payload becomes a child view, which is
 * also recorded by payload id in a shared layout map so it can be found later.
 */
package com.mitevik.championshipracing2013;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;

import com.solsalor.wrapper3.WrapperApi;

import java.util.Collection;

public class RelativeLayoutBuilder implements Resolver {

	public RelativeLayoutBuilder(WrapperApi environment) {
		this.environment = environment;
	}

	private final WrapperApi environment;

	@Override
	public LayoutResult resolve(CompositeRecord layout) {
		return buildLayout((LayoutSpec)layout);
	}

	public LayoutResult buildLayout(LayoutSpec spec) {
		RelativeLayout rl = new RelativeLayout(environment.getContext());
		RelativeLayout.LayoutParams rlLayoutParams = environment.getDisplayInfo().createLayoutParams(
				spec.getParams());
		rl.setLayoutParams(rlLayoutParams);
		ThemeSettings appearance = environment.getSocial();
		rl.setBackgroundColor(appearance.getColor());

		// Children are added in the order the payloads map returns them, and that order also
		// decides which view is drawn on top.
		for (IdentifiedPayload payload : (Collection<IdentifiedPayload>) spec.getPayloads().values()) {
			ViewContainer vc = environment.getInterstitials().create(payload);
			vc.setContainer(rl);
			View view = vc.getView();
			LayoutParams layoutParams = environment.getDisplayInfo().createLayoutParams(
					payload.getContent());
			view.setLayoutParams(layoutParams);
			rl.addView(view);
			environment.getPayments().getLayout().put(payload.getId(), vc);
		}
		return new LayoutResult(rl);
	}
}
