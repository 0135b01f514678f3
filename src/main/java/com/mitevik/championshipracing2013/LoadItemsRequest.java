/*
 * Handles a ContainerMessage packet by setting its loadItems() result as the callback on the
 * session's tracker.
 */
package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperApi;
import java.util.List;

public class LoadItemsRequest extends AbstractRequestHandler
{

	public List loadItems(ContainerMessage containermessage)
	{
		((WrapperApi)session).getTracker().setCallback(containermessage.loadItems());
		// Always returns null, so no list of items reaches the caller.
		return null;
	}

	@Override
	public List execute(Packet message)
	{
		return loadItems((ContainerMessage)message);
	}
}
