package com.garrilio.lib.particle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.ac;
import com.badlogic.gdx.utils.ad;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Maps effect ids to group names read from particle/particlegroups.
 */
public final class ParticleGroups {
	
	/* 记录<particlegroups>中记录的特效组名--id对组, 用于根据特效id查询特效组名 */
	private static ArrayList groups = new ArrayList<>();
	
	/**
	 * Linear scan that parses the id text on each call; returns null when no entry matches.
	 */
	public static String findGroupName(int id) {
		for (String[] group : (ArrayList<String[]>)groups) {
			if (Integer.parseInt(group[1]) == id) {
				return group[0];
			}
		}
		return null;
	}
	
	/**
	 * Each call appends again, so calling it twice duplicates entries; a missing file leaves the
	 * list empty.
	 */
	public static void loadGroups() {
		if (Gdx.files.b("particle/particlegroups").c()) {
			ac parser = new ac();
			try {
				ad root = parser.a(Gdx.files.b("particle/particlegroups")).c("groups");
				for (int i = 0; i < root.c(); ++i) {
					groups.add(new String[]{root.a(i).d("name"), root.a(i).d("id")});
				}
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static ArrayList getGroups() {
		return groups != null ? groups : null;
	}

}
