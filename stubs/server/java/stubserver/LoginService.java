// Part of the stand-in server (stubs/server): srvLogin.svc, sign-in, registration and password
// reset. The OTP of a reset is printed on the console, in place of an SMS.
package stubserver;

import java.security.SecureRandom;
import java.util.UUID;

import stubserver.StubServer.Reply;

class LoginService {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer server) {
        Store store = server.store;

        server.on("srvLogin.svc/Login", false, call -> {
            Store.User user = store.findUser(call.getString("InputUserText"));
            if (user == null || !user.Pwd.equals(call.getString("Pwd"))) {
                return Reply.refuse(401, "Wrong user name or password");
            }
            if (!user.Approved) return Reply.refuse(403, "User is not approved yet");
            if (!user.Active) return Reply.refuse(403, "User is deactivated");
            String token = UUID.randomUUID().toString().replace("-", "");
            store.tokens.put(token, user);
            return Reply.text(token);
        });

        server.on("srvLogin.svc/GetUserType", false, call -> {
            Store.User user = store.tokens.get(call.getString("token"));
            if (user == null || !user.Active) return Reply.refuse(401, "Invalid token, login again");
            return Reply.text(String.valueOf(user.UserType));
        });

        server.on("srvLogin.svc/RegisterUser", false, call -> {
            String userName = call.getString("UserName");
            String mobileNumber = call.getString("MobileNumber");
            if (userName.isEmpty() || mobileNumber.isEmpty() || call.getString("Pwd").isEmpty()) {
                return Reply.text("User name, mobile number and password are required");
            }
            if (store.findUser(userName) != null || store.findUser(mobileNumber) != null) {
                return Reply.text("User name or mobile number already registered");
            }
            Store.User user = new Store.User();
            user.UserId = store.users.stream().mapToInt(u -> u.UserId).max().orElse(0) + 1;
            user.UserName = userName;
            user.MobileNumber = mobileNumber;
            user.Pwd = call.getString("Pwd");
            user.Approved = false;
            store.users.add(user);
            return Reply.text("OK");
        });

        server.on("srvLogin.svc/RP_GenerateOTP", false, call -> {
            Store.User user = store.findUser(call.getString("UserInputText"));
            if (user == null) return Reply.refuse(404, "User not found");
            String otp = String.format("%04d", RANDOM.nextInt(10000));
            store.otps.put(user.UserId, otp);
            System.out.println("OTP for " + user.UserName + " (" + user.MobileNumber + "): " + otp);
            return Reply.text("OTP sent");
        });

        server.on("srvLogin.svc/RP_CheckOTP_SetNewPassword", false, call -> {
            Store.User user = store.findUser(call.getString("UserInputText"));
            if (user == null) return Reply.refuse(404, "User not found");
            String otp = store.otps.get(user.UserId);
            if (otp == null || !otp.equals(call.getString("OTP"))) return Reply.refuse(403, "Wrong OTP");
            if (call.getString("NewPassword").isEmpty()) return Reply.refuse(400, "New password is empty");
            store.otps.remove(user.UserId);
            user.Pwd = call.getString("NewPassword");
            return Reply.text("OK");
        });
    }
}
