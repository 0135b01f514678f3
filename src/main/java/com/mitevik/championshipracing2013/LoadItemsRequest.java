package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.a05167ec79da41148c657eb54dc4fb06;
import java.util.List;

public class LoadItemsRequest extends AbstractRequestHandler
{

	public List loadItems(ContainerMessage containermessage)
	{
		((a05167ec79da41148c657eb54dc4fb06)session).t().a(containermessage.loadItems());
		return null;
	}

	@Override
	public List execute(Packet message)
	{
		return loadItems((ContainerMessage)message);
	}
}
