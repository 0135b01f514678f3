package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;

public class WebUrlMessage extends AbstractAction {

	public String url;

	public WebUrlMessage() {
	}

	public WebUrlMessage(Integer category, String url) {
		this.url = url;
	}

	public WebUrlMessage(Map map) {
		this.url = (String) map.get("url");
	}

	@Override
	public final Integer getId() {
		return ConfigKeys.WEB_URL_MESSAGE_ID;
	}

	@Override
	public void readFrom(DataInputStream in) throws IOException {
		url = in.readUTF();
	}

	@Override
	public void writeTo(DataOutputStream out) throws IOException {
		out.writeUTF(url);
	}

	@Override
	public AppVersion getCategory() {
		return AppVersion.V3_3_0;
	}

}
