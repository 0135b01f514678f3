package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;

public class WebViewContainerMessage extends AbstractAction {

	public WebViewContainerMessage() {
	}

	public WebViewContainerMessage(Integer viewContainerId, String url) {
		this.viewContainerId = viewContainerId;
		this.url = url;
	}

	public WebViewContainerMessage(Map params) {
		this.viewContainerId = Integer.valueOf((String) params.get("viewContainerId"));
		this.url = (String) params.get("url");
	}

	public Integer viewContainerId;
	public String url;

	@Override
	public final Integer getId() {
		return ConfigKeys.WEB_VIEW_CONTAINER_TYPE;
	}

	@Override
	public AppVersion getCategory() {
		return AppVersion.V3_0_0;
	}

	@Override
	public void readFrom(DataInputStream in) throws IOException {
		this.viewContainerId = Integer.valueOf(in.readInt());
		this.url = in.readUTF();
	}

	@Override
	public void writeTo(DataOutputStream out) throws IOException {
		out.writeInt(this.viewContainerId.intValue());
		out.writeUTF(this.url);
	}
}
