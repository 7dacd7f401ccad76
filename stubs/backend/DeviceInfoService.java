// Stand-in for the app's backend that receives the device info: offline, it answers with an empty
// settings object (no forced safe mode, no url).
package backend;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

public final class DeviceInfoService {
    public static Task<JSONObject> send(JSONObject deviceInfo) {
        return Tasks.forResult(new JSONObject());
    }
}
