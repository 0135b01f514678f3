package com.mitevik.championshipracing2013;

public class ConsumerChannel extends SeparatedCommand {

    private String consumerId;

    private Integer channelId;


    public ConsumerChannel() {
    }

    public ConsumerChannel(String prefix, String consumerId, Integer channelId) {
        setPrefix(prefix);
        this.consumerId = consumerId;
        this.channelId = channelId;
    }


    public String getConsumerId() {
        return consumerId;
    }

    @Override
    protected void fromStrings(String[] strings) {
        if (strings == null || strings.length != 2) {
            throw new IllegalArgumentException("invalid number of parameters");
        }

        consumerId = strings[0];
        channelId = Integer.valueOf(strings[1]);
    }

    public Integer getChannelId() {
        return channelId;
    }

    @Override
    protected String[] toStrings() {
        try {
            if (consumerId == null) {
                throw new Exception("consumerId is null!");
            }

            if (channelId == null) {
                throw new Exception("channelId is null!");
            }

            return new String[]{consumerId, channelId.toString()};
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
