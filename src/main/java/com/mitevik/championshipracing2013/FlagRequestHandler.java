package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperApi;

import java.util.List;

public class FlagRequestHandler extends AbstractRequestHandler
{

  @Override
  public List execute(Packet request)
  {
    return handleResult((BooleanPacket) request);
  }

  public List handleResult(BooleanPacket message)
  {
    if (message.value)
    {
      ((WrapperApi) this.session).getViewManager().begin();
    }
    else
    {
      ((WrapperApi) this.session).getViewManager().end();
    }
    return null;
  }
}
