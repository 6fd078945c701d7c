/*
 * Remote games-service call keyed by player id, server id and state label. d submits a fresh copy
 * as a read with method key 6712, and accept calls the service's i3 with the three fields and
 * offers the answer to the task through trySetResult. The no-argument constructor leaves both ids
 * null and the label "default".
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.internal.zzai;
import com.google.android.gms.games.internal.zzao;
import com.google.android.gms.internal.games_v2.zzap;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GamesServiceCall implements RemoteCall, zzap {
    public String stateLabel;
    public String serverId;
    public String playerId;

    public GamesServiceCall(String player, String serverId, String stateLabel) {
        this.playerId = player;
        this.serverId = serverId;
        this.stateLabel = stateLabel;
    }
    public GamesServiceCall() {
        this.stateLabel = "default";
    }

    @Override
    public void accept(Object service, Object result) throws RemoteException {
        ((TaskCompletionSource) result).trySetResult(((zzao) ((zzai) service).getService()).i3(playerId, serverId, stateLabel));
    }

    @Override
    public Task d(GoogleApi googleApi) {
        return googleApi.doRead(TaskApiCall.builder().run(new GamesServiceCall(playerId, serverId, stateLabel)).setMethodKey(6712).build());
    }
}
