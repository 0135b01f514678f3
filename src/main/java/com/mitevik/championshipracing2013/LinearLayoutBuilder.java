package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperApi;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Collection;

public class LinearLayoutBuilder implements Resolver {

    private final WrapperApi platform;


    public LinearLayoutBuilder(WrapperApi platform) {
        this.platform = platform;
    }


    @Override
    public LayoutResult resolve(CompositeRecord record) {
        return build((SlotRecord) record);
    }

    public LayoutResult build(SlotRecord origin) {
        LinearLayout layout = new LinearLayout(this.platform.getContext());

        layout.setLayoutParams(this.platform.getDisplayInfo().createLayoutParams(origin.getContent()));
        layout.setOrientation(origin.getSlot());
        layout.setGravity(17);
        layout.setBaselineAligned(false);
        layout.setBackgroundColor(this.platform.getSocial().getColor());

        for (IdentifiedPayload idRec : (Collection<IdentifiedPayload>) origin.getChildren().values()) {
            ViewContainer container = this.platform.getInterstitials().create(idRec);
            ViewGroup.LayoutParams params = this.platform.getDisplayInfo().createLayoutParams(idRec.getContent());
            container.setContainer(layout);
            container.getView().setLayoutParams(params);
            this.platform.getPayments().getLayout().put(idRec.getId(), container);
        }

        return new LayoutResult(layout);
    }
}
