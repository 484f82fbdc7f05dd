package com.example.minecraft_mod.utils.in_app;

/**
 * One entry of the remote config's "in_app" list.
 */
public class InAppModel {
    private String productId;

    public String getProductId() {
        return productId;
    }
}
