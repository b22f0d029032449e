/*
 * Opens an existing scene's editor from its gear icon, renames it through the name popup, and
 * picks the second icon from a list fetched from the server. It then reads the scene id from its
 * dialog and confirms back through the details screen and the editor, checking the stored name and
 * icon URL. The icon and details screens hand back their choices as activity results through
 * returnResult rather than backTo, so each must be confirmed before its result is returned.
 */
package com.zenrevo.daas.guard.Scene;

import static com.zenrevo.daas.guard.Scene.SceneFlows.*;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.scene.model.NormalScene;
import com.zenrevo.daas.guard.R;

import org.junit.ClassRule;
import com.zenrevo.daas.testsupport.AppTestRunner;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendServer;

/** Renaming a scene, giving it an icon from the server's set and reading its id. */
@RunWith(AppTestRunner.class)
public class SceneSettingsTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    @Test
    public void aRenamedSceneWithANewIconIsSaved() {
        homeWithLamp();
        NormalScene scene = cloudScene("Lights on", false);
        startLoggedIn();
        RecyclerView scenes = sceneList(sceneTab());
        tapInRow(scenes, 0, R.id.ivset);
        ActivityController<CreateScenenActivity> edit = follow(main(), CreateScenenActivity.class);
        click(edit.get(), R.id.tvName);
        SceneDetailsActivity details = follow(edit.get(), SceneDetailsActivity.class).get();
        click(details, R.id.llName);
        ((EditText) popup().findViewById(R.id.et_name)).setText("Bright");
        // tv_right in the popup accepts the typed name.
        popup().findViewById(R.id.tv_right).performClick();

        click(details, R.id.llIcon);
        SceneIconActivity icons = follow(details, SceneIconActivity.class).get();
        RecyclerView list = icons.findViewById(R.id.myRecy);
        // The icon list loads asynchronously, so the test waits until it has rows before tapping.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        tapInRow(list, 1, R.id.root_view);
        // Row 1's tvName text is the icon's file name, used to build the expected cover URL.
        String url = ((TextView) laidOut(list).getChildAt(1).findViewById(R.id.tvName)).getText().toString();
        click(icons, R.id.btnConfirm);
        // returnResult fails unless the icon screen finished on confirm, then delivers its result
        // to the details screen.
        returnResult(details, icons);

        click(details, R.id.llSceneMessage);
        Dialog id = ShadowDialog.getLatestDialog();
        // The id dialog must show exactly the scene id the store gave on save.
        assertEquals(scene.getId(), ((TextView) id.findViewById(R.id.tvVirtualId)).getText().toString());
        id.dismiss();
        click(details, R.id.btnConfirm);
        returnResult(edit.get(), details);
        // This final confirm in the editor writes the new name and icon to the store.
        click(edit.get(), R.id.btnConfirm);

        NormalScene saved = SdkStore.get().scene(scene.getId());
        assertEquals("Bright", saved.getName());
        assertEquals("https://static.example/sceneIcon/" + url + ".png", saved.getCoverIcon());
    }
}
