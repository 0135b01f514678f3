package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperApi;

import java.util.List;

public class FlagRequestHandler extends AbstractRequestHandler
{

  @Override
  public List execute(Packet request)
  {
    return handleResult((FlagMessage) request);
  }

  public List handleResult(FlagMessage message)
  {
    if (message.value)
    {
      ((WrapperApi) this.session).getSyncManager().start();
    }
    else
    {
      ((WrapperApi) this.session).getSyncManager().finish();
    }
    return null;
  }
}
