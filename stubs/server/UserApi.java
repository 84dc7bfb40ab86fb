package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Sign-in, users and the platform's agreements. */
class UserApi {

    static void register() {
        StubServer.route("api/config/agreement", call -> {
            JsonElement html = call.store.data.getAsJsonObject("agreements").get(call.required("configName"));
            if (html == null) {
                throw new ApiException("没有这个协议");
            }
            return html.getAsString();
        });
        // Stands in for the SMS gateway: the code is kept per mobile and event and printed here.
        StubServer.route("api/sms/send", call -> {
            String mobile = call.required("mobile");
            String event = call.required("event");
            String code = String.valueOf(100000 + call.store.random.nextInt(900000));
            call.store.smsCodes.put(mobile + event, code);
            System.out.println("SMS to " + mobile + " (" + event + "): " + code);
            call.msg = "验证码已发送";
            return null;
        });
        StubServer.route("api/user/register", call -> {
            String mobile = call.required("mobile");
            String password = call.required("password");
            if (call.store.userByMobile(mobile) != null) {
                throw new ApiException("该手机号已注册");
            }
            checkCode(call, mobile, "register");
            call.store.newUser(mobile, password, call.param("inviterId"));
            call.msg = "注册成功";
            return null;
        });
        StubServer.route("api/user/loginByPassword", call -> {
            User user = call.store.userByMobile(call.required("mobile"));
            if (user == null) {
                throw new ApiException("该手机号未注册");
            }
            if (!user.password.equals(call.required("password"))) {
                throw new ApiException("密码错误");
            }
            return login(call, user);
        });
        StubServer.route("api/user/loginByCode", call -> {
            String mobile = call.required("mobile");
            User user = call.store.userByMobile(mobile);
            if (user == null) {
                throw new ApiException("该手机号未注册");
            }
            checkCode(call, mobile, call.required("event"));
            return login(call, user);
        });
        StubServer.route("api/user/loginByThird", call ->
                thirdLogin(call, call.required("openType") + ":" + call.required("openId"), call.param("nickname"), call.param("avatar")));
        // The auth code stands for the Alipay account it was issued for.
        StubServer.route("api/user/loginByAlipay", call -> thirdLogin(call, "2:" + call.required("authCode"), "", ""));
        // The pay password that api/order/balancePay checks; api/user/info tells whether one is set.
        StubServer.route("api/user/setPayPassword", call -> {
            String password = call.required("payPassword");
            if (!password.matches("\\d{6}")) {
                throw new ApiException("支付密码为6位数字");
            }
            call.user().payPassword = password;
            call.msg = "支付密码设置成功";
            return null;
        });
        // Forgotten password: a registered mobile with the code sent for "forget" gets the new password.
        StubServer.route("api/user/resetPassword", call -> {
            String mobile = call.required("mobile");
            User user = call.store.userByMobile(mobile);
            if (user == null) {
                throw new ApiException("该手机号未注册");
            }
            checkCode(call, mobile, "forget");
            user.password = call.required("password");
            call.msg = "密码已重置，请登录";
            return null;
        });
    }

    /** Refuses a code that is not the one last sent to that mobile for that event; a code is used once. */
    private static void checkCode(Call call, String mobile, String event) {
        if (!call.required("captcha").equals(call.store.smsCodes.get(mobile + event))) {
            throw new ApiException("验证码错误");
        }
        call.store.smsCodes.remove(mobile + event);
    }

    /** Finds or makes the user of that third-party account (no mobile until one is bound) and signs them in. */
    private static JsonObject thirdLogin(Call call, String openId, String nickname, String avatar) {
        for (User user : call.store.users) {
            if (openId.equals(user.openId)) {
                return login(call, user);
            }
        }
        User user = call.store.newUser("", "", "");
        user.openId = openId;
        if (!nickname.isEmpty()) {
            user.nickname = nickname;
        }
        user.avatar = avatar;
        return login(call, user);
    }

    /** A new token for the user, answered as the app's LoginBean: {token, user{id, mobile, avatar, nickname, hxId, hxPassword, videoPermissions (User#videoPermissions)}}. */
    private static JsonObject login(Call call, User user) {
        JsonObject bean = new JsonObject();
        bean.addProperty("token", call.store.login(user));
        JsonObject info = new JsonObject();
        info.addProperty("id", user.id);
        info.addProperty("mobile", user.mobile);
        info.addProperty("avatar", user.avatar);
        info.addProperty("nickname", user.nickname);
        info.addProperty("hxId", user.hxId);
        info.addProperty("hxPassword", user.hxPassword);
        info.addProperty("videoPermissions", user.videoPermissions());
        bean.add("user", info);
        call.msg = "登录成功";
        return bean;
    }
}
