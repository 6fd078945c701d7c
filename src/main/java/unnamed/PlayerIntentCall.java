/*
 * Asks the games service for an Intent about one player and delivers it through a Task. d wraps a
 * fresh copy of this call in a TaskApiCall and runs it as a read. The API later calls accept with
 * the connected client and the task's completion source.
 */
package unnamed;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.internal.zzai;
import com.google.android.gms.games.internal.zzao;
import com.google.android.gms.internal.games_v2.zzap;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PlayerIntentCall implements RemoteCall, zzap {
    public final Player player;

    public PlayerIntentCall(Player player) {
        this.player = player;
    }

    /**
     * Copies the player into a PlayerEntity, gets the Intent from the service, and sets the extras
     * class loader to PlayerEntity's so those extras can be read back. trySetResult leaves an
     * already completed task as it is.
     */
    @Override
    public void accept(Object apiClient, Object taskCompletionSource) throws RemoteException {
        zzai client = (zzai) apiClient;
        TaskCompletionSource completionSource = (TaskCompletionSource) taskCompletionSource;
        PlayerEntity playerEntity = new PlayerEntity(this.player);
        zzao service = (zzao) client.getService();
        Intent intent = service.b2(playerEntity);
        intent.setExtrasClassLoader(PlayerEntity.class.getClassLoader());
        completionSource.trySetResult(intent);
    }

    /**
     * The call is keyed by method key 6713 and built around a new instance holding the same
     * player.
     */
    @Override
    public Task d(GoogleApi googleApiClient) {
        return googleApiClient.doRead(TaskApiCall.builder().run(new PlayerIntentCall(this.player)).setMethodKey(6713).build());
    }
}
