package com.ixtevan.chatmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.im.activity.NewPokeActivity;

import org.junit.Test;

/** J49: poke chosen people about a message. */
public class PokeTest extends ChatMenuBase {

    @Test
    public void pokeReachesTheOtherMember() {
        server.answer(IM, "/api/v1/conversation.memberlist", "{\"error_code\":0,\"data\":{\"members\":[{\"user_id\":\"" + me()
                + "\",\"name\":\"我\"},{\"user_id\":\"u2\",\"name\":\"李四\"}]}}");
        ChatActivity chat = chat("c49", 2, msg("c49", 2, "m1", "text", "{\"text\":\"明天开会\"}"));
        menu(chat, "明天开会", "戳一下");
        Activity poke = await(NewPokeActivity.class);
        waitFor(() -> find(poke, "1人") != null);
        tap(poke, "发送");
        waitFor(poke::isFinishing);
        assertTrue(called("POST " + IM + "/api/v1/message.remind?conversation_id=c49"));
    }
}
