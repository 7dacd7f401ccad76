package app.net;

import com.MainActivity;

import java.io.IOException;

import oCz9k9DqwO95ToWDXOT35Mez1Fd.NiwuvPynMF0qYlQ1dEIsY5JF;
import oCz9k9DqwO95ToWDXOT35Mez1Fd.jRz4DfmUFdkIYTFxTiKdEcpcuq9f;

public final class HttpCallback implements oCz9k9DqwO95ToWDXOT35Mez1Fd.GVSc2hPOG9NWn0dlw {

    public final MainActivity activity;

    public final String url;

    public HttpCallback(MainActivity mainActivity, String str) {
        this.activity = mainActivity;
        this.url = str;
    }

    // request failed: show the no-connection dialog
    @Override
    public final void B2xuclfq60xbxiTeFmtdKd0bh(jRz4DfmUFdkIYTFxTiKdEcpcuq9f call, IOException iOException) {
        MainActivity target = this.activity;
        int i = MainActivity.INITIAL_VALUE;
        target.getClass();
        target.runOnUiThread(new DispatchRunnable(target, 0));
    }

    // response received: pass on whether the status code was 2xx
    @Override // oCz9k9DqwO95ToWDXOT35Mez1Fd.GVSc2hPOG9NWn0dlw
    public final void O4R1KIFpLRidj(jRz4DfmUFdkIYTFxTiKdEcpcuq9f call, NiwuvPynMF0qYlQ1dEIsY5JF response) {
        int i = response.iZO5VW7bXJVr3C0gXxUkGvEZ5;
        boolean z9 = 200 <= i && i < 300;
        MainActivity MainActivity = this.activity;
        String str = this.url;
        MainActivity.runOnUiThread(new ResponseRunnable(this, z9, str, 0));
    }
}
