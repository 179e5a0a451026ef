/*
 * Stand-in for the chat service's group manager (plain stand-in). loadAllGroups reads the groups of
 * the signed-in chat account from the chat seed file (the Java system property chatGroups, by
 * default stubs/data/chat/groups.json: {"<account>": [{"groupId": .., "groupName": ..}]});
 * getAllGroups hands out what was loaded.
 */
package com.hyphenate.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class EMGroupManager {

    private final List<EMGroup> groups = new ArrayList<>();

    public synchronized void loadAllGroups() {
        groups.clear();
        String user = EMClient.getInstance().getCurrentUser();
        String file = System.getProperty("chatGroups", "stubs/data/chat/groups.json");
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            JsonObject accounts = JsonParser.parseReader(reader).getAsJsonObject();
            if (user == null || !accounts.has(user)) {
                return;
            }
            for (JsonElement element : accounts.getAsJsonArray(user)) {
                JsonObject group = element.getAsJsonObject();
                groups.add(new EMGroup(group.get("groupId").getAsString(), group.get("groupName").getAsString()));
            }
        } catch (IOException e) {
            // No seed file: the account has no groups.
        }
    }

    public synchronized List<EMGroup> getAllGroups() {
        return new ArrayList<>(groups);
    }

    /** The loaded group with this id, or null. */
    public synchronized EMGroup getGroup(String groupId) {
        for (EMGroup group : groups) {
            if (group.getGroupId().equals(groupId)) {
                return group;
            }
        }
        return null;
    }

    synchronized void clear() {
        groups.clear();
    }
}
