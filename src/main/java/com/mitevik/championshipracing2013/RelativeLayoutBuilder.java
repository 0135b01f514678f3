package com.mitevik.championshipracing2013;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;

import com.solsalor.wrapper3.a05167ec79da41148c657eb54dc4fb06;

import java.util.Collection;

public class RelativeLayoutBuilder implements Resolver {

	public RelativeLayoutBuilder(a05167ec79da41148c657eb54dc4fb06 environment) {
		this.environment = environment;
	}

	private final a05167ec79da41148c657eb54dc4fb06 environment;

	@Override
	public LayoutResult resolve(ViewNode layout) {
		return buildLayout((LayoutSpec)layout);
	}

	public LayoutResult buildLayout(LayoutSpec spec) {
		RelativeLayout rl = new RelativeLayout(environment.b());
		RelativeLayout.LayoutParams rlLayoutParams = environment.w().a(
				spec.getParams());
		rl.setLayoutParams(rlLayoutParams);
		ColorBundle appearance = environment.y();
		rl.setBackgroundColor(appearance.a());

		for (IdentifiedPayload payload : (Collection<IdentifiedPayload>) spec.getPayloads().values()) {
			ViewContainer vc = environment.v().a(payload);
			vc.setContainer(rl);
			View view = vc.getView();
			LayoutParams layoutParams = environment.w().a(
					payload.getContent());
			view.setLayoutParams(layoutParams);
			rl.addView(view);
		}
		return new LayoutResult(rl);
	}
}
