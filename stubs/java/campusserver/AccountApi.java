/*
 * Replacement campus server: logging in, the parent's children, verification codes (the code the
 * text message brings, kept in the state list verify_codes, one entry a phone, and checked here;
 * the reply does not carry it), resetting a forgotten password and changing it.
 */
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

class AccountApi {

    static void install(final CampusServer s) {
        final JsonArray codes = CampusServer.list(s.state, "verify_codes");
        final Random random = new Random();

        s.register("loginForGenearch", r -> {
            String username = r.str("username");
            JsonObject parent = s.find("parents", "account_number", username);
            if (parent == null) {
                parent = s.find("parents", "phone", username);
            }
            if (parent == null) {
                return CampusServer.fail(201, "用户不存在");
            }
            if (!parent.get("password").getAsString().equals(r.str("password"))) {
                return CampusServer.fail(202, "密码错误");
            }
            JsonObject data = new JsonObject();
            for (String key : new String[]{"account_number", "user_id", "real_name", "hx_account", "hx_password",
                    "link_person_type", "link_person_id", "nick_name", "phone", "role_id"}) {
                data.add(key, parent.get(key));
            }
            data.addProperty("token", s.newToken(parent.get("user_id").getAsString()));
            data.addProperty("last_login_time", parent.has("last_login_time") ? parent.get("last_login_time").getAsString() : "");
            parent.addProperty("last_login_time", String.valueOf(System.currentTimeMillis()));
            return CampusServer.ok(data);
        });

        s.register("loadChildList", r -> {
            JsonObject parent = r.parent();
            if (parent == null) {
                return CampusServer.notLoggedIn();
            }
            JsonArray children = new JsonArray();
            for (JsonElement id : parent.getAsJsonArray("children")) {
                children.add(s.find("students", "student_user_id", id.getAsString()));
            }
            return CampusServer.okList(children);
        });

        s.register("sendVerifyCode", r -> {
            String phone = r.str("phone");
            if (s.find("parents", "phone", phone) == null) {
                return CampusServer.fail(201, "该手机号未注册");
            }
            JsonObject sent = s.find("verify_codes", "phone", phone);
            if (sent == null) {
                sent = new JsonObject();
                sent.addProperty("phone", phone);
                codes.add(sent);
            }
            sent.addProperty("code", String.format("%06d", random.nextInt(1000000)));
            JsonObject data = new JsonObject();
            data.addProperty("verify_code_time", System.currentTimeMillis());
            return CampusServer.ok(data);
        });

        s.register("resetPassword", r -> {
            String phone = r.str("phone");
            JsonObject parent = s.find("parents", "phone", phone);
            JsonObject sent = s.find("verify_codes", "phone", phone);
            if (parent == null || sent == null || !r.str("code").equals(sent.get("code").getAsString())) {
                return CampusServer.fail(201, "验证码错误");
            }
            if (r.str("newPassword").isEmpty()) {
                return CampusServer.fail(202, "新密码不能为空");
            }
            codes.remove(sent);
            parent.addProperty("password", r.str("newPassword"));
            JsonObject reply = CampusServer.ok(null);
            reply.addProperty("msg", "密码重置成功");
            return reply;
        });

        s.register("updateOldPassword", r -> {
            JsonObject parent = r.parent();
            if (parent == null) {
                return CampusServer.notLoggedIn();
            }
            JsonObject sent = s.find("verify_codes", "phone", parent.get("phone").getAsString());
            if (sent == null || !r.str("code").equals(sent.get("code").getAsString())) {
                return CampusServer.fail(201, "验证码错误");
            }
            if (!parent.get("password").getAsString().equals(r.str("oldPassword"))) {
                return CampusServer.fail(202, "原密码错误");
            }
            if (r.str("newPassword").isEmpty()) {
                return CampusServer.fail(203, "新密码不能为空");
            }
            codes.remove(sent);
            parent.addProperty("password", r.str("newPassword"));
            JsonObject reply = CampusServer.ok(null);
            reply.addProperty("msg", "密码修改成功");
            return reply;
        });
    }
}
