package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperActivity;

public final class FlexionActivity 
extends WrapperActivity
{

	@Override
	protected String getAppKey() {
		return "com.mitevik.championshipracing2013.AppActivity";
	}
}
