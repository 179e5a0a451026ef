/* Replacement campus server: the school units and which unit each camera (or video recorder) is bound to. */
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class CameraApi {

    static void install(final CampusServer s) {
        s.register("loadAllUnitForCamera", r -> CampusServer.ok(s.state.getAsJsonArray("camera_units")));

        s.register("hasUnitCamera", r -> {
            JsonObject bound = binding(s, r.str("deviceSerial"), r.num("cameraNo", 0));
            if (bound == null || !bound.get("unit_id").getAsString().equals(r.str("unitId"))) {
                return CampusServer.fail(201, "未绑定");
            }
            return CampusServer.ok(null);
        });

        // A camera belongs to one unit: binding it again moves it to the new unit.
        s.register("saveUnitCamera", r -> {
            String unitId = r.str("unitId");
            if (s.find("camera_units", "unit_id", unitId) == null) {
                return CampusServer.fail(201, "单位不存在");
            }
            JsonElement data = r.params.get("data");
            if (data == null || !data.isJsonObject() || !data.getAsJsonObject().has("deviceSerial")
                    || data.getAsJsonObject().get("deviceSerial").isJsonNull()) {
                return CampusServer.fail(202, "设备信息为空");
            }
            JsonObject camera = data.getAsJsonObject().deepCopy();
            JsonObject old = binding(s, camera.get("deviceSerial").getAsString(), camera.get("cameraNo").getAsInt());
            JsonArray all = s.state.getAsJsonArray("unit_cameras");
            all.remove(old);
            camera.addProperty("unit_id", unitId);
            CampusServer.list(camera, "list");
            all.add(camera);
            return CampusServer.ok(null);
        });
    }

    /** The binding of a device's camera (cameraNo -1: a video recorder as a whole), or null. */
    private static JsonObject binding(CampusServer s, String deviceSerial, int cameraNo) {
        for (JsonElement element : s.state.getAsJsonArray("unit_cameras")) {
            JsonObject camera = element.getAsJsonObject();
            if (camera.get("deviceSerial").getAsString().equals(deviceSerial)
                    && camera.get("cameraNo").getAsInt() == cameraNo) {
                return camera;
            }
        }
        return null;
    }
}
