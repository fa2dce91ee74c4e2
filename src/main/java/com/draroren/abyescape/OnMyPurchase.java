/*
 * Turns a purchase result into a Unity call on MartazUnityManager, either purchase_success or
 * purchase_fail, passing the product index as a decimal string after a toast that shows the flag.
 */
package com.draroren.abyescape;

import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

import martaz.purchase.OnPurchase;

class OnMyPurchase implements OnPurchase {

    @Override
    public void onPurchase(boolean purchased, long product_idx) {
        Toast.makeText(GlobalMartazUnity.m_activity, "ONPURCHASE:" + purchased, Toast.LENGTH_LONG).show();

        if (purchased) {
            UnityPlayer.UnitySendMessage("MartazUnityManager","purchase_success", String.valueOf(product_idx));
            
        } else {
            UnityPlayer.UnitySendMessage("MartazUnityManager","purchase_fail", String.valueOf(product_idx));
        }

    }
}
