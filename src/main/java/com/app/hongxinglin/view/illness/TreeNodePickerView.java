/*
 * Keeps a path of picked nodes and the current level's nodes, and redraws both through show after
 * each change. A tapped row goes to pick, which descends into a node with children or hands the
 * path to the listener for a leaf. A tap on the path text climbs one level.
 */
package com.app.hongxinglin.view.illness;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks a node tree one level at a time: the path picked so far on top, the nodes of the current
 * level below. Picking a node without children ends the pick with the whole path.
 */
public class TreeNodePickerView extends LinearLayout {
    public interface TreeNodePickerListener {
        void onTreeNodesPicker(List<TreeNodeModel> treeNodeModels);
    }

    private final List<? extends TreeNodeModel> roots;
    /**
     * Picked nodes, root first; the last node's children are the current level.
     */
    private final List<TreeNodeModel> path = new ArrayList<>();
    private final TextView pathView;
    private final ArrayAdapter<String> adapter;
    /**
     * The nodes the list shows; a tapped row's position indexes into it.
     */
    private List<? extends TreeNodeModel> level;
    private TreeNodePickerListener listener;

    public TreeNodePickerView(Context context, List<? extends TreeNodeModel> roots) {
        super(context);
        setOrientation(VERTICAL);
        this.roots = roots;
        pathView = new TextView(context);
        pathView.setPadding(30, 30, 30, 30);
        pathView.setOnClickListener(v -> back());
        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> pick(level.get(position)));
        addView(pathView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPath(null);
    }

    public void setTreeNodePickerListener(TreeNodePickerListener listener) {
        this.listener = listener;
    }

    /** Opens at the level of the last node of the "/"-joined ids, or at the roots when null. */
    public void setPath(String ids) {
        path.clear();
        level = roots;
        if (ids != null) {
            // Stops at the first id not found or at a node without children, so a leaf never
            // enters the path. For example, with ids "3/7/9" and 9 a leaf, the picker opens at
            // node 7's children, with path 3, 7.
            for (String id : ids.split("/")) {
                TreeNodeModel node = find(level, id);
                if (node == null || node.getChildren() == null || node.getChildren().isEmpty()) break;
                path.add(node);
                level = node.getChildren();
            }
        }
        show();
    }

    private static TreeNodeModel find(List<? extends TreeNodeModel> nodes, String id) {
        for (TreeNodeModel n : nodes) if (String.valueOf(n.getId()).equals(id)) return n;
        return null;
    }

    private void pick(TreeNodeModel node) {
        path.add(node);
        if (node.getChildren() != null && !node.getChildren().isEmpty()) {
            level = node.getChildren();
            show();
        } else if (listener != null) {
            // The listener gets its own copy, so removing the leaf next leaves its list intact and
            // the user stays on the same level.
            listener.onTreeNodesPicker(new ArrayList<>(path));
            path.remove(path.size() - 1);
        }
    }

    private void back() {
        if (path.isEmpty()) return;
        path.remove(path.size() - 1);
        // The last remaining node's children, or the roots once the path is empty.
        level = path.isEmpty() ? roots : path.get(path.size() - 1).getChildren();
        show();
    }

    private void show() {
        StringBuilder sb = new StringBuilder();
        for (TreeNodeModel n : path) sb.append(n.getName()).append(" / ");
        // Each name is followed by " / "; an empty path shows the placeholder instead.
        pathView.setText(sb.length() == 0 ? "请选择" : sb.toString());
        adapter.clear();
        for (TreeNodeModel n : level) adapter.add(n.getName());
    }
}
