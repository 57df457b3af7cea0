/*
 * Builds a request for up to 100 messages for this device's client ID, and on a successful
 * response turns each element of msgEntityList into a MessageEntity, keeping the array for
 * getMessages. The job's name is MsgJob. A failure response leaves the stored array unchanged.
 */
package unnamed;

/**
 * Job to fetch the list of system messages from the server.
 * Parses the "msgEntityList" array into {@link MessageEntity} objects
 * containing message ID, level, topic, content, type, and date.
 */
public final class MessageListJob extends BaseJob {
    /** Parsed message entities from the response */
    private MessageEntity[] messages;

    /**
     * The count is sent as the string "100", not as a number.
     */
    public final JsonObject buildRequest() throws JsonException {
        JsonObject request = new JsonObject();
        request.put("operationType", "viewMsgList");
        request.put("clientID", BaseJob.deviceInfo.getClientId());
        request.put("count", "100");
        return request;
    }

    public final String getJobName() {
        return "MsgJob";
    }

    public final void onFailure(JsonObject response) {
    }

    /**
     * Each field is copied only when its key is present, so absent keys leave the entity's
     * defaults. A missing list yields an empty array rather than null.
     */
    public final void onSuccess(JsonObject response) throws JsonException {
        if (response.has("msgEntityList")) {
            JsonArray list = response.getJsonArray("msgEntityList");
            this.messages = new MessageEntity[list.length()];

            for (int i = 0; i < list.length(); ++i) {
                JsonObject element = list.getJsonObject(i);
                MessageEntity entity = new MessageEntity();

                if (element.has("msgId")) {
                    entity.id = element.getLong("msgId");
                }
                if (element.has("msgLevel")) {
                    entity.level = element.getString("msgLevel");
                }
                if (element.has("msgTopic")) {
                    entity.topic = element.getString("msgTopic");
                }
                if (element.has("msgContent")) {
                    entity.content = element.getString("msgContent");
                }
                if (element.has("MsgType")) {
                    entity.type = element.getString("MsgType");
                }
                if (element.has("msgDate")) {
                    entity.date = element.getString("msgDate");
                }

                // Slot i of the array matches index i in the response list, so server order is
                // kept.
                this.messages[i] = entity;
            }
        } else {
            this.messages = new MessageEntity[0];
        }
    }

    /**
     * Returns the stored array itself, not a copy. It is null until a successful response has been
     * parsed.
     */
    public final MessageEntity[] getMessages() {
        return this.messages;
    }
}
