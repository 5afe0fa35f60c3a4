package com.ixtevan.people;

import android.app.Activity;

import com.ixtevan.AppTestBase;
import com.ixtevan.im.activity.ContactsActivity;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.main.MainActivity;

import org.junit.Before;
import org.robolectric.annotation.Config;

/**
 * A signed-in user on Main[Msg] (a tall phone screen) with one friend, 李四 (小李, private chat c2),
 * and one group, 产品群 (g1); the IM REST server's other answers are set per test.
 */
@Config(qualifiers = "w400dp-h2000dp")
abstract class PeopleBase extends AppTestBase {
    static final String IMB = "im.api.example", ME = "13700000001";

    static void imb(String path, String json) {
        server.answer(IMB, path, json);
    }

    static String user(String id, String name, String nick) {
        return "{\"user_id\":\"" + id + "\",\"name\":\"" + name + "\",\"nickname\":\"" + nick + "\"}";
    }

    /** The friends, groups and chats the IM server holds for every test (a test may answer otherwise). */
    @Before
    public void friends() {
        imb("/api/v1/usercontact.list", "{\"error_code\":0,\"data\":{\"users\":[{\"user_id\":\"u2\",\"name\":\"李四\",\"nickname\":\"小李\","
                + "\"conversation_id\":\"c2\",\"conversation_type\":1}]}}");
        imb("/api/v1/conversation.group.joinedlist", "{\"error_code\":0,\"data\":{\"conversations\":[{\"conversation_id\":\"g1\","
                + "\"conversation_type\":2,\"name\":\"产品群\"}]}}");
        imb("/api/v1/conversation.starslist", "{\"error_code\":0,\"data\":{\"conversations\":[]}}");
        imb("/api/v1/user.info", "{\"error_code\":0,\"data\":{\"userinfo\":" + user("u2", "李四", "小李") + ",\"direct\":{}}}");
        imb("/api/v1/conversation.info", "{\"error_code\":0,\"data\":{\"conversation_id\":\"c2\",\"conversation_type\":1,\"name\":\"李四\","
                + "\"belong\":1,\"users\":[" + user("u2", "李四", "小李") + "]}}");
    }

    static MainActivity messages() {
        MainActivity main = startSignedIn(ME);
        click(main, R.id.activity_main_bottom_message);
        return main;
    }

    /** Main[Msg] -> 联系人, once the friends list has loaded. */
    static Activity contacts() {
        click(messages(), R.id.message_contacts);
        Activity contacts = await(ContactsActivity.class);
        waitFor(() -> find(contacts, "小李") != null && find(contacts, "产品群") != null);
        return contacts;
    }
}
