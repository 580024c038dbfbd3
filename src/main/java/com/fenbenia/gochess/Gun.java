/*
 * Collects several Ren entries from a Goban, identified by number, into one unit with its own Ji
 * entries, and derives counts, flags and neighbour lists that later steps read back. The usual
 * order is countIsiSu, countMe, GunRound and CheckFree to fill isi_su, MeSu, round_gun_list and
 * FreeSu. After that, CheckDeathLevel1, SemeaiCheckLost and the seki checks use those counts to
 * set the death, semeai and seki flags on this object and on neighbouring Gun objects.
 * GunModifyJiSts then rewrites the Goban's Ji table around a unit marked dead and hands the new Ji
 * to the surrounding units.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

import java.util.Vector;

public class Gun implements GoConst {
	private int gun_no;
	private int isi_iro;
	/**
	 * Ren numbers copied out of the constructor's list; every per-point loop walks these through
	 * goban.getRen.
	 */
	private int[] ren_no;
	private int isi_su;
	/**
	 * Ji numbers owned by this unit; the constructor keeps the caller's Vector itself, so
	 * additions and removals here also show up in that Vector.
	 */
	private Vector<Integer> ji_list = new Vector<Integer>();
	/**
	 * Points of all member Ren in ren_no order, rebuilt by countIsiSu; empty until that runs.
	 */
	private Vector<Point> yoso = new Vector<Point>();
	/**
	 * Points recorded by the last countDameSu call, which may hold more entries than the count it
	 * returned.
	 */
	private Vector<Point> dame_locate = new Vector<Point>();
	/**
	 * One GunFromTo per target point, kept by addNear with the smallest kankei seen for that
	 * point.
	 */
	private Vector<GunFromTo> kl_list = new Vector<GunFromTo>();
	private Vector<Point> free_list = new Vector<Point>();
	private boolean seki = false;
	private boolean death = false;
	/**
	 * Distinct Gun numbers found next to any member point, rebuilt by GunRound.
	 */
	private Vector<Integer> round_gun_list = new Vector<Integer>();
	private boolean semeai = false;
	private boolean semeai_lost = false;
	private boolean semeai_win = false;
	private boolean death_level1 = false;
	private int MeSu = 0;
	private int FreeSu = 0;
	/**
	 * Other Gun numbers linked by GunModifyJiSts when several surrounding units share a new Ji.
	 */
	private Vector<Integer> link_gun_list = new Vector<Integer>();
	private Vector<Point> kr_locate = new Vector<Point>();
	
	public Gun(int gun_no, int isi_iro, Vector<Integer> ren_list, Vector<Integer> ji_list) {
		this.gun_no = gun_no;
		this.isi_iro = isi_iro;
		ren_no = new int[ren_list.size()];
		for (int i=0; i<ren_list.size(); i++) {
			Integer rn = ren_list.elementAt(i);
			ren_no[i] = rn.intValue();
		}
		this.ji_list = ji_list;
		MeSu = 0;
	}
	
	public int getGunNo() { 
		return gun_no; 
	}
	
	public int getIsiIro() { 
		return isi_iro; 
	}
	
	public int getIsiSu() { 
		return isi_su; 
	}
	
	public int[] getRenNo() { 
		return ren_no; 
	} 
	
	/**
	 * Returns the first point of each member Ren, one per entry of ren_no.
	 */
	public Vector<Point> getRenBL(Goban goban) {
		Vector<Point> rn_list = new Vector<Point>();
		for (int i=0; i<ren_no.length; i++) {
			Point bp = goban.getRen(ren_no[i]).getYoso(0);
			rn_list.add(bp);
		}
		return rn_list;
	}
	
	public int getRenSu() { 
		return ren_no.length; 
	}
	
	public int getJisu() { 
		return ji_list.size(); 
	}
	
	public int getJiNo(int i) { 
		Integer jn = ji_list.elementAt(i);
		return jn.intValue(); 
	}
	
	public int getMeSu() { 
		return MeSu;
	}
	
	/**
	 * Adds the stored MeSu of each linked Gun to this one's, one level deep only: MeSu 1 with
	 * links holding 1 and 2 gives 4.
	 */
	public int getMeSu(Goban goban) { 
		int me_su = MeSu;
		int link_gun_su = getLinkGunSu();
		if (link_gun_su > 0) {
			for (int i=0; i<link_gun_su; i++) {
				int gun_no = getLinkGunNo(i);
				Gun g1 = goban.getGun(gun_no);
				me_su = me_su + g1.getMeSu();
			}
		}
		return me_su; 
	}
	
	public int getFreeSu() {	 
		return FreeSu;
	}
	
	public int getRoundGunSu() { 
		return round_gun_list.size(); 
	}
	
	public int getRoundGunNo(int i) { 
		Integer gn = round_gun_list.elementAt(i);
		return gn.intValue(); 
	}
	
	public Vector<Integer> getSemeaiRoundGun(Goban goban) {
		Vector<Integer> gn_list = new Vector<Integer>();
		for (int i=0; i<round_gun_list.size(); i++) {
			Integer gn = round_gun_list.elementAt(i);
			Gun g1 = goban.getGun(gn.intValue());
			if (g1.getSemeai() == true) {
				gn_list.add(gn);
			}
		}
		return gn_list;
	}
	
	public Point getYoso(int i) { 
		return yoso.elementAt(i); 
	}
	
	public Point getLastYoso() { 
		int i = yoso.size() - 1;
		return yoso.elementAt(i); 
	}
	
	private void addJi(int jino) {
		ji_list.add(new Integer(jino));
	}
	
	public void removeJi(int jino) {
		for (int i=0; i<ji_list.size(); i++) {
			Integer jn = ji_list.elementAt(i);
			if (jino == jn.intValue()) {
				ji_list.remove(i);
				break;
			}
		}
	}
	
	/**
	 * Resets and recounts, so calling it twice does not double isi_su or yoso; GunModifyJiSts
	 * depends on yoso holding at least isi_su points.
	 */
	public void countIsiSu(Goban goban) {
		isi_su = 0;
		yoso.clear();
		for (int i=0; i<ren_no.length; i++) {
			Ren r1 = goban.getRen(ren_no[i]);
			isi_su = isi_su + r1.getIsiSu();
			for (int j=0; j<r1.getIsiSu(); j++) {
				Point bp = r1.getYoso(j);
				yoso.add(bp);
			}
		}
	}
	
	/**
	 * Sums Ji.countMe over the owned Ji entries; MeSu restarts at 0 on each call.
	 */
	public void countMe(Goban goban) {
		MeSu = 0;
		if (gun_no == 1) {
			MeSu = 0;
		}
		for (int i=0; i<ji_list.size(); i++) {
			Integer jn = ji_list.elementAt(i);
			Ji j1 = goban.getJi(jn.intValue());
			MeSu = MeSu + j1.countMe(goban);
		}
	}
	
	public void ResetMe(Goban goban) {
		for (int i=0; i<ji_list.size(); i++) {
			Integer jn = ji_list.elementAt(i);
			Ji j1 = goban.getJi(jn.intValue());
			j1.ResetMe();
		}
	}
	
	public boolean getSemeai() { 
		return semeai;
	}
	
	public void setSemeai(boolean semeai) { 
		if (gun_no == 2) {
			if (semeai == true) {
				this.semeai = semeai;
			}
		}
		this.semeai = semeai;
	}
	
	/**
	 * Counts round units whose semeai flag is set, reading the flag on the other Gun objects and
	 * not on this one.
	 */
	public int getSemeaiCount(Goban goban) {
		int count = 0;
		for (int i=0; i<round_gun_list.size(); i++) {
			Integer gn = round_gun_list.elementAt(i);
			Gun g1 = goban.getGun(gn.intValue());
			if (g1.getSemeai() == true) {
				count++;
			}
		}
		return count;
	}
	
	public boolean getSemeaiLost() {
		return semeai_lost;
	}
	
	public boolean getSemeaiWin() { 
		return semeai_win;
	}
	
	public void setMeSu(int me) {
		MeSu = me;
	}
	
	/**
	 * Also marks or clears every member point as dead through setDeath, even when lost is false.
	 * Each round unit not in semeai has its MeSu raised to at least 4, so a count of 2 becomes 4
	 * and a count of 5 stays 5.
	 */
	public void setSemeaiLost(boolean lost, Goban goban) {
		semeai_lost = lost;
		setDeath(lost, goban);
		for (int i=0; i<round_gun_list.size(); i++) {
			Integer gn = round_gun_list.elementAt(i);
			Gun g1 = goban.getGun(gn.intValue());
			if (g1.getSemeai() == false) {
				int MeSu = g1.getMeSu();
				if (MeSu < 4) {
					g1.setMeSu(4);
				}
			}
		}
	}
	
	public void setSemeaiWin(boolean win) {
		semeai_win = win;
	}
	
	public boolean GetDeathLevel1() {
		return death_level1;
	}
	
	public boolean getSeki() {
		return seki;
	}
	
	public void setSeki(boolean seki) {
		this.seki = seki;
	}
	
	public boolean getDeath() { 
		return death;
	}
	
	public Vector<GunFromTo> getNearList() {
		return kl_list;
	}
	
	public Vector<Point> getFreeList() {
		return free_list;
	}
	
	/**
	 * Weights member points by 4 and, per Ji, its own size and j1.getIsiSu by 2 each. Inside the
	 * loop isi_su is the local shadowing the field. Example: 5 points plus one Ji of size 3 with
	 * getIsiSu 1 gives 20+6+2=28.
	 */
	public int getValue(Goban goban) {
		int value = 0;
		value = value + isi_su * 4;
		for (int i=0; i<ji_list.size(); i++) {
			Integer jn = ji_list.elementAt(i);
			Ji j1 = goban.getJi(jn.intValue());
			int ji_su = j1.getJiSu();
			value = value + ji_su * 2;
			int isi_su = j1.getIsiSu(goban);
			value = value + isi_su * 2;
		}
		return value;
	}
	
	/**
	 * Same Ji terms as getValue without the 4-per-point term for the unit's own points.
	 */
	public int getSekiValue(Goban goban) {
		int value = 0;
		for (int i=0; i<ji_list.size(); i++) {
			Integer jn = ji_list.elementAt(i);
			Ji j1 = goban.getJi(jn.intValue());
			int ji_su = j1.getJiSu();
			value = value + ji_su * 2;
			int isi_su = j1.getIsiSu(goban);
			value = value + isi_su * 2;
		}
		return value;
	}
	
	/**
	 * Keeps one entry per target point, so a repeated target never adds a second element. Entries
	 * with the same or smaller kankei replace the stored one: a stored 9 is replaced by a new 5 or
	 * 9, but not by a new 12.
	 */
	public void addNear(Point from, Point to, int kankei) {
		GunFromTo kk = new GunFromTo(from, to, kankei);
		for (int i=0; i<kl_list.size(); i++) {
			GunFromTo kl = kl_list.elementAt(i);
			if (kl.ToBL.x == to.x && kl.ToBL.y == to.y) {
				if (kl.kankei >= kankei) {
					kl_list.set(i, kk);
				}
				return;
			}
		}
		kl_list.add(kk);
	}
	
	/**
	 * FreeSu is reset here, but free_list keeps entries from earlier calls, so the list only
	 * matches FreeSu on the first call.
	 */
	public void CheckFree(Goban goban) {
		FreeSu = 0;
		for (int i=0; i<kl_list.size(); i++) {
			GunFromTo kl = kl_list.elementAt(i);
			// Only kankei 4 to 19 qualify, and only when Nansen of the from point is not 1.
			// CheckTateYoko(to)[0] must reach 3 for kankei 4 to 7 and 4 for the higher bands.
			if (kl.kankei >= 4 && kl.kankei <= 19) {
				if (goban.Nansen(kl.FromBL) != 1) {
					int[] TYsu = goban.CheckTateYoko(kl.ToBL.x, kl.ToBL.y);
					if (TYsu[0] >= 3 && (kl.kankei <= 7 || TYsu[0] >= 4)) {
						boolean flag1 = false;
						
						// Each band has its own extra test: for 4 to 7 the target must have Nansen
						// 2 and the source Ren more than 2 round Kuu. For 8 to 11 and 12 to 19,
						// two in-between points from Kankei must both have status 0.
						if (kl.kankei >= 4 && kl.kankei <= 7) {
							if (goban.Nansen(kl.ToBL) == 2) {
								Ren r1 = goban.getRen(kl.FromBL);
								if (r1.getRoundKuuSu() > 2) {
									flag1 = true; 
								}
							}
						} else if (kl.kankei >= 8 && kl.kankei <= 11) {
							Point[] cp = Kankei.BetweenKen(kl.FromBL, kl.ToBL); 
							if (goban.getStatus(cp[3]) == 0 && goban.getStatus(cp[5]) == 0) {
								flag1 = true; 
							}
						} else if (kl.kankei >= 12 && kl.kankei <= 19) {
							Point[] cp = Kankei.BetweenKeima1(kl.FromBL, kl.ToBL); 
							if (goban.getStatus(cp[1]) == 0 && goban.getStatus(cp[4]) == 0) {
								flag1 = true; 
							}
						}
						
						if (flag1 == true) {
							free_list.add(kl.ToBL);
							FreeSu++;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Gathers opponent Gun numbers from the Locate of every member point and keeps each number
	 * once, using a linear search, so repeats across points are dropped.
	 */
	public void GunRound(Goban goban) {
		
		round_gun_list.clear();
		for (int i=0; i<ren_no.length; i++) {
			int rn = ren_no[i];
			Ren r1 = goban.getRen(rn);
			for (int j=0; j<r1.getIsiSu(); j++) {
				Point bp = r1.getYoso(j);			
				Locate lc = goban.getLocateInfo(bp);
				Vector<Integer> gn_list = lc.GetAiteGunNo(goban);
				for (int k=0; k<gn_list.size(); k++) {
					Integer gn = gn_list.elementAt(k);
					boolean exist = false;
					for (int m=0; m<round_gun_list.size(); m++) {
						Integer g2 = round_gun_list.elementAt(m);
						if (gn.intValue() == g2.intValue()) {
							exist = true; 
							break;
						}
					}
					if (exist == false) {
						round_gun_list.add(gn);
					}
				}
			}
		}
	}
	
	/**
	 * Reads MeSu, FreeSu, isi_su and round_gun_list, so the counting methods must run first. When
	 * every member Ren is already dead, the flags are set but false is still returned. Only the
	 * second path, which needs low MeSu, no free points or Ji (or under two points) and few
	 * surrounding units, returns true.
	 */
	public boolean CheckDeathLevel1(Goban goban) {
		boolean death_flag = false;
		death_level1 = false;
		if (gun_no == 7) {
			death_level1 = false;
		}
		if (IsRenDeath(goban) == true) {
			death = true; death_level1 = true;
			setRoundRenDeath(goban);
			GunModifyJiSts(goban);
		} else {
			if (MeSu < 2) {
				if (FreeSu <= 0 || isi_su < 2) {
					if (getJisu() <= 0 || isi_su < 2) {
						// A single Ren with one round Kuu is left alone when any neighbouring Ren
						// also has exactly one round Kuu.
						if (getRenSu() == 1) {
							Ren r1 = goban.getRen(ren_no[0]);
							if (r1.getRoundKuuSu() == 1) {
								for (int i=0; i<r1.getRoundRenSu(); i++) {
									int rn = r1.getRoundRenNo(i);
									Ren r2 = goban.getRen(rn);
									if (r2.getRoundKuuSu() == 1) {
										return death_flag;
									}
								}
							}
						}
						if (getRoundGunSu() < 2 || isRen1Kuu2(goban) == true) {
							death_flag = true; death = true; death_level1 = true;
							
							setDeath(true, goban);
							setRoundRenDeath(goban);
							GunModifyJiSts(goban);
						}
					}
				}
			}
		}
		return death_flag;
	}
	
	/**
	 * True only for a single-Ren unit whose Ren has at most 2 round Kuu.
	 */
	private boolean isRen1Kuu2(Goban goban) {
		boolean flag = false;
		if (getRenSu() == 1) {
			Ren r1 = goban.getRen(ren_no[0]);
			if (r1.getRoundKuuSu() <= 2) {
				flag = true;
			}
		}
		return flag;
	}
	
	/**
	 * Clears the death mark on every point of dead Ren that touch any member Ren.
	 */
	private void setRoundRenDeath(Goban goban) {
		
		for (int i=0; i<ren_no.length; i++) {
			Ren r1 = goban.getRen(ren_no[i]);
			for (int j=0; j<r1.getRoundRenSu(); j++) {
				int rn = r1.getRoundRenNo(j);
				Ren r2 = goban.getRen(rn);
				
				if (r2.getDeath() == true) {
					for (int k=0; k<r2.getIsiSu(); k++) {
						Point ap = r2.getYoso(k);
						goban.setDeath(ap, false);
					}
				}
			}
		}
	}
	
	/**
	 * Sets the given death value on all member points, then clears death on every point of the
	 * owned Ji whose status is non-zero.
	 */
	public void setDeath(boolean death, Goban goban) {
		this.death = death;
		int i, j;
		for (i=0; i<ren_no.length; i++) {
			int rn = ren_no[i];
			Ren r1 = goban.getRen(rn);
			for (j=0; j<r1.getIsiSu(); j++) {
				Point bp = r1.getYoso(j);
				goban.setDeath(bp, death);
			}
		}
		for (i=0; i<ji_list.size(); i++) {
			Integer ji = ji_list.elementAt(i);
			Ji j1 = goban.getJi(ji.intValue());
			for (j=0; j<j1.getJiSu(); j++) {
				Point bp = j1.getYoso(j);
				if (goban.getStatus(bp) != 0) {
					goban.setDeath(bp, false);
				}
			}
		}
	}
	
	/**
	 * True only when every member Ren reports death; an empty ren_no gives true.
	 */
	public boolean IsRenDeath(Goban goban) {
		boolean death_flag = true;
		for (int i=0; i<ren_no.length; i++) {
			int rn = ren_no[i];
			Ren r1 = goban.getRen(rn);
			if (r1.getDeath() == false) {
				death_flag = false; return death_flag;
			}
		}
		return death_flag;
	}
	
	/**
	 * sts is -1 when isi_iro is 1 and 1 for any other value. It is written to each member point
	 * before the recheck passes over the near targets, their opposite points (kankei up to 3) or
	 * side neighbours (kankei 4 to 7). Needs isi_su of at least 1 for getYoso(0).
	 */
	public void GunModifyJiSts(Goban goban) {
		
		int sts;
		if (isi_iro == 1) {
			sts = -1;
		} else {
			sts = 1;
		}
		int i;
		for (i=0; i<isi_su; i++) {
			Point bp = getYoso(i);
			goban.setJiSts(bp, sts);
		}
		for (i=0; i<kl_list.size(); i++) {
			GunFromTo ft = kl_list.elementAt(i);
			Point bp = ft.ToBL;
			goban.checkJiSts1(bp.x, bp.y, 0);
		}
		for (i=0; i<isi_su; i++) {
			Point bp = getYoso(i);
			goban.checkJiSts2(bp.x, bp.y);
		}
		for (i=0; i<kl_list.size(); i++) {
			GunFromTo ft = kl_list.elementAt(i);
			Point bp = ft.ToBL;
			goban.checkJiSts2(bp.x, bp.y);
			int kankei = ft.kankei;
			if (kankei <= 3) {
				Point ap = ft.FromBL;
				Point cp = Basic.GetOverSide(ap, bp);
				if (goban.getStatus(cp) == 0) {
					goban.checkJiSts2(cp.x, cp.y);
				}
			} else if (kankei <= 7) {
				Vector<Point> ty_list = goban.getTateYokoLocate(bp, 0);
				for (int j=0; j<ty_list.size(); j++) {
					Point cp = ty_list.elementAt(j);
					goban.checkJiSts2(cp.x, cp.y);
				}
			}
		}
		Point bp = getYoso(0);
		// A new Ji is built from the unit's first point, and its number jn goes to the surrounding
		// units.
		goban.copyJiTbl();
		int jn = goban.createNewJiAdd(bp);
		int round_gun_su = getRoundGunSu();
		// With exactly one round unit, that unit drops the Ji entries returned by removeOldJi and
		// takes jn. Its kakeme and MeSu are then recomputed in this order so countMe sees fresh Ji
		// state.
		if (round_gun_su == 1) {
			int gn = getRoundGunNo(0);
			Gun g1 = goban.getGun(gn);
			Vector<Integer> ji_list = goban.removeOldJi(jn);
			for (i=0; i<ji_list.size(); i++) {
				Integer ji = ji_list.elementAt(i);
				g1.removeJi(ji.intValue());
			}
			g1.addJi(jn);
			g1.ReCheckKakeme(goban);
			g1.ResetMe(goban);
			g1.countMe(goban);
		} else if (round_gun_su > 1) {
			int[] rgno = new int[round_gun_su];
			for (i=0; i<round_gun_su; i++) {
				rgno[i] = getRoundGunNo(i);
			}
			
			// removeOldJi is called once per unit here, so each unit drops what its own call
			// returns. Only the first unit receives jn and a recount, and every unit links to all
			// the others, so their getMeSu(goban) includes the first unit's count.
			for (i=0; i<round_gun_su; i++) {
				
				Gun g1 = goban.getGun(rgno[i]);
				Vector<Integer> ji_list = goban.removeOldJi(jn);
				for (int j=0; j<ji_list.size(); j++) {
					Integer ji = ji_list.elementAt(j);
					g1.removeJi(ji.intValue());
				}
				if (i == 0) {
					g1.addJi(jn);
					g1.ReCheckKakeme(goban);
					g1.ResetMe(goban);
					g1.countMe(goban);
				}
				for (int j=0; j<round_gun_su; j++) {
					if (i != j) {
						g1.addLinkGunNo(rgno[j]);
					}
				}
			}
		}
	}
	
	/**
	 * Sums Ji.checkKakeme over the owned Ji entries; the Ji calls are made for each entry
	 * regardless of the sum.
	 */
	public int checkKakeme(Goban goban) {
		
		int kkm = 0;
		for (int i=0; i<ji_list.size(); i++) {
			Integer jn = ji_list.elementAt(i);
			Ji j1 = goban.getJi(jn.intValue());
			int check = j1.checkKakeme(goban);
			kkm = kkm + check;
		}
		return kkm;
	}
	
	/**
	 * Resets before checking, and runs checkKakeme a second time when the first pass finds
	 * anything; the second result is not used.
	 */
	public void ReCheckKakeme(Goban goban) {
		ResetKakeme(goban);
		int kkm = checkKakeme(goban);
		if (kkm > 0) {
			checkKakeme(goban);
		}
	}
	
	public void ResetKakeme(Goban goban) {
		for (int i=0; i<ji_list.size(); i++) {
			Integer jn = ji_list.elementAt(i);
			Ji j1 = goban.getJi(jn.intValue());
			j1.ResetKakeme(goban);
		}
	}
	
	/**
	 * Does nothing once this unit has won or when MeSu is 3 or more. Candidates are opponent round
	 * units in an undecided semeai whose MeSu is not 3; their countDameSu call also refreshes
	 * their dame_locate.
	 */
	public void SemeaiCheckLost(Goban goban) {
		if (semeai_win == false) {
			if (MeSu < 3) {
				
				int dame_min = 999;
				int dame, dame1, dame2;
				int semeai_count = 0;
				int semeai_lost_gun_no = 0;
				int gn, round_gun_su;
				if (gun_no == 1) {
					semeai_count = 0;
				}
				round_gun_su = getRoundGunSu();
				int[] dame_x = new int[round_gun_su];
				int[] semeai_gun_no = new int[round_gun_su];
				for (int i=0; i<round_gun_su; i++) {
					gn = getRoundGunNo(i);
					Gun g2 = goban.getGun(gn);
					if (g2.getSemeai() == true) {
						if (g2.getSemeaiLost() == false && g2.getSemeaiWin() == false) {
							if (g2.getMeSu() != 3) { 
								semeai_gun_no[semeai_count] = gn;
								dame_x[semeai_count] = g2.countDameSu(goban);
								semeai_count++;
							}
						}
					}
				}
				
				if (semeai_count != 0) {
					
					// With two or more candidates, only those at the minimum dame count are
					// compared. Any other candidate is remembered as semeai_lost_gun_no, with
					// later ones overwriting earlier.
					if (semeai_count >= 2) {
						
						for (int i=0; i<semeai_count; i++) {
							dame = dame_x[i];
							if (dame < dame_min) {
								dame_min = dame;
							}
						}
					}
					
					for (int i=0; i<semeai_count; i++) {
						boolean treatment = false;
						gn = semeai_gun_no[i];
						Gun g2 = goban.getGun(gn);
						int g2_mesu = g2.getMeSu();
						if (semeai_count >= 2) {
							dame = dame_x[i];
							if (dame_min == dame) {
								treatment = true;
							} else {
								semeai_lost_gun_no = g2.getGunNo();
							}
						} else {
							treatment = true;
						}
						if (treatment == true) {
							// countDameSu on both sides also refreshes the dame_locate lists that
							// the equal-count branch reads below.
							dame1 = countDameSu(goban);
							dame2 = g2.countDameSu(goban);
							
							// The threshold drops from 3 to 2 when either side has a MeSu of 1 or
							// more.
							int g1me_level = 3;
							if (MeSu >= 1 || g2_mesu >= 1) {
								g1me_level = 2;
							}
							// When this unit has more dame, the other loses outright if its count
							// is within the threshold. Otherwise a margin is needed: more than 1
							// when both MeSu are under 2, else more than 2. Example: 5 against 4,
							// both MeSu 0, threshold 3: 4 exceeds 3 and 5 is not above 5, so
							// nothing changes; with 6 the other loses.
							if (dame1 > dame2) {
								if (dame2 <= g1me_level) {
									if (dame1 > dame2) {
										g2.setSemeaiLost(true, goban);
										semeai_win = true;
									}
								} else {
									if (g2_mesu < 2 && MeSu < 2) {
										if (dame1 > dame2 + 1) {
											g2.setSemeaiLost(true, goban);
											semeai_win = true;
										}
									} else {
										if (dame1 > dame2 + 2) {
											g2.setSemeaiLost(true, goban);
											semeai_win = true;
										}
									}
								}
							} else if (dame1 < dame2) {	
								if (dame1 <= g1me_level) {
									if (dame1 < dame2) {
										int gno;
										setSemeaiLost(true, goban);
										for (int j=0; j<round_gun_su; j++) {
											gno = getRoundGunNo(j);
											Gun g3 = goban.getGun(gno);
											if (g3.getSemeai() == true) {
												g3.setSemeaiWin(true);
											}
										}
										semeai_lost_gun_no = g2.getGunNo();
									}
								} else {
									if (g2_mesu < 2 && MeSu < 2) {
										if (dame1 + 1 < dame2) {
											setSemeaiLost(true, goban);
											g2.setSemeaiWin(true);
											semeai_lost_gun_no = g2.getGunNo();
										}
									} else {
										if (dame1 + 3 < dame2) {
											setSemeaiLost(true, goban);
											g2.setSemeaiWin(true);
											semeai_lost_gun_no = g2.getGunNo();
										}
									}
								}
							} else { 
								// With equal counts, MeSu 2 against 0 decides. Otherwise, with two
								// dame each, the point both lists share is found. The remaining
								// point on each side decides via getUtuTrr, the opponent's point
								// tested first.
								if (dame1 == dame2) {
									int me_su = g2.getMeSu();
									if (MeSu == 2 && me_su == 0) {
										g2.setSemeaiLost(true, goban);
										semeai_win = true;
									} else if (MeSu == 0 && me_su == 2) {
										setSemeaiLost(true, goban);
										g2.setSemeaiWin(true);
										semeai_lost_gun_no = g2.getGunNo();
									} else if (dame1 == 2 && dame2 == 2) {
										Vector<Point> d1_list = getDameLocate();
										Vector<Point> d2_list = g2.getDameLocate();
										Point sp = new Point(0, 0);
										for (int j=0; j<2; j++) {
											Point ap = d1_list.elementAt(j);
											for (int k=0; k<2; k++) {
												Point bp = d2_list.elementAt(k);
												if (ap.equals(bp)) {
													sp = ap;
													break;
												}
											}
										}
										// sp starts as (0,0), so a shared point counts as found
										// only when its x is positive.
										if (sp.x > 0) {
											Point first = new Point(0, 0);
											for (int j=0; j<2; j++) {
												Point ap = d1_list.elementAt(j);
												if (ap.equals(sp) == false) {
													first = ap;
													break;
												}
											}
											Point second = new Point(0, 0);
											for (int j=0; j<2; j++) {
												Point ap = d2_list.elementAt(j);
												if (ap.equals(sp) == false) {
													second = ap;
													break;
												}
											}
											int isi = isi_iro;
											int wisi = isi ^ 3;
											if (goban.getUtuTrr(wisi, first) == true) {
												g2.setSemeaiLost(true, goban);
												semeai_win = true;
											} else if (goban.getUtuTrr(isi, second) == true) {
												setSemeaiLost(true, goban);
												g2.setSemeaiWin(true);
											}
										}
									}
								}
							}
						}
					}
					// After a win against two or more candidates, this unit's lost flag and death
					// marks are cleared. The remembered unit, if any, is marked lost; 0 means none
					// was remembered.
					if (semeai_win == true) {
						if (semeai_count >= 2) {
							setSemeaiLost(false, goban);
							if (semeai_lost_gun_no > 0) {
								Gun g2 = goban.getGun(semeai_lost_gun_no);
								g2.setSemeaiLost(true, goban);
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Counts near entries with kankei up to 3, except points whose getKakeme is Ji.IS_KAKEME.
	 * Those are still stored in dame_locate: three entries with one such point give 2, with 3
	 * stored.
	 */
	public int countDameSu(Goban goban) {
		int i;
		int wisi = isi_iro ^ 3;
		int count = 0;
		dame_locate.clear();
		Point bp;
		for (i=0; i<kl_list.size(); i++) {
			GunFromTo ft = kl_list.elementAt(i);
			if (ft.kankei <= 3) {
				bp = ft.ToBL;
				dame_locate.add(bp);
				count++;
				int kknm = goban.getKakeme(bp);
				if (kknm == Ji.IS_KAKEME) {
					count--;
				}
			}
		}
		return count;
	}
	
	
	/**
	 * Picks near targets with kankei 4 to 7 whose CheckTateYoko entries 0 and 3 add up to exactly
	 * 3.
	 */
	public Vector<Point> getHaneLocate(Goban goban) {
		Point bp;
		Vector<Point> hn_list = new Vector<Point>();
		for (int i=0; i<kl_list.size(); i++) {
			GunFromTo ft = kl_list.elementAt(i);
			bp = ft.ToBL;
			int kankei = ft.kankei;
			if (kankei >= 4 && kankei <= 7) {
				
				int[] TYsu = goban.CheckTateYoko(bp);
				if (TYsu[0] + TYsu[3] == 3) {
					hn_list.add(bp);
				}
			}
		}
		return hn_list;
	}
	
	/**
	 * Picks kankei 0 to 3 targets where entry 0 of CheckTateYoko is 3 and CheckKsm shows 0 for
	 * this colour and 1 for the other (isi_iro ^ 3 maps 1 to 2 and 2 to 1). The single same-colour
	 * side point and the single opposite-colour point must also have Kankei2Point equal to 1.
	 */
	public Vector<Point> getHaneLocate2(Goban goban) {
		Point bp;
		Vector<Point> hn_list = new Vector<Point>();
		int wisi = isi_iro ^ 3;
		for (int i=0; i<kl_list.size(); i++) {
			GunFromTo ft = kl_list.elementAt(i);
			bp = ft.ToBL;
			int kankei = ft.kankei;
			if (kankei >= 0 && kankei <= 3) {
				if (goban.CheckTateYoko(bp)[0] == 3) {
					int[] Ksu = goban.CheckKsm(bp);
					if (Ksu[isi_iro] == 0 && Ksu[wisi] == 1) {
						
						Vector<Point> ty_list = goban.getTateYokoLocate(bp, isi_iro);
						
						Vector<Point> ks_list = goban.getKsmLocate(bp, wisi);
						if (ty_list.size() == 1 && ks_list.size() == 1) {
							
							Point tp = ty_list.elementAt(0);
							Point kp = ks_list.elementAt(0);
							if (Kankei.Kankei2Point(tp, kp) == 1) {
								
								hn_list.add(bp);
							}
						}
					}
				}
			}
		}
		return hn_list;
	}
	
	public Vector<Point> getDameLocate() { 
		return dame_locate; 
	}
	
	public int getDameSu() { 
		return dame_locate.size(); 
	}
	
	public void addKiruLocate(Point kr) {
		kr_locate.add(kr);
	}
	
	public Vector<Point> getKiruLocate() {
		return kr_locate;
	}
	
	public int getLinkGunSu() {
		return link_gun_list.size();
	}
	
	public int getLinkGunNo(int i) {
		Integer gn = link_gun_list.elementAt(i);
		return gn.intValue();
	}
	
	public void addLinkGunNo(int gun_no) {
		Util.addInteger(link_gun_list, new Integer(gun_no));
	}
	
	
	/**
	 * Acts on the first owned Ji that reports seki only. Round units that CheckDeathLevel1 had
	 * marked dead become alive and seki, and later Ji entries are not examined.
	 */
	public void CheckSeki(Goban goban) {
		for (int i=0; i<ji_list.size(); i++) {
			Integer jn = ji_list.elementAt(i);
			Ji j1 = goban.getJi(jn.intValue());
			if (j1.getSeki() == true) {
				
				seki = true; 
				for (int j=0; j<getRoundGunSu(); j++) {
					int gn = getRoundGunNo(j);
					Gun g2 = goban.getGun(gn);
					if (g2.GetDeathLevel1() == true) {
						
						g2.setDeath(false, goban);
						g2.setSeki(true);
						
					}
				}
				break;
			}
		}
	}
	
	/**
	 * Runs only during an undecided semeai, and uses the dame_locate lists from the last
	 * countDameSu calls. Both units become alive and seki when each has exactly two dame and the
	 * opposite colour cannot play any of them, each point being getUtenai or getUtuTrr for that
	 * colour.
	 */
	public void CheckSemeaiSeki(Goban goban) {
		if (semeai == true && !semeai_lost && !semeai_win) {
			int isi = isi_iro;
			int wisi = isi ^ 3;
			for (int i=0; i<getRoundGunSu(); i++) {
				int gn = getRoundGunNo(i);
				Gun g2 = goban.getGun(gn);
				if (g2.getSemeai() == true) {
					if (g2.getSemeaiLost() == false && g2.getSemeaiWin() == false) {
						if (dame_locate.size() == 2) {
							Vector<Point> dm_list = g2.getDameLocate();
							if (dm_list.size() == 2) {
								boolean uteru = false;
								int j;
								for (j=0; j<dame_locate.size(); j++) {
									Point ap = dame_locate.elementAt(j);
									if (!goban.getUtenai(wisi, ap) && !goban.getUtuTrr(wisi, ap)) {
										uteru = true; 
										break;
									}
								}
								if (!uteru) {
									uteru = false;
									for (j=0; j<dm_list.size(); j++) {
										Point ap = dm_list.elementAt(j);
										if (!goban.getUtenai(isi, ap) && !goban.getUtuTrr(isi, ap)) {
											uteru = true; 
											break;
										}
									}
									if (!uteru) {
										seki = true;
										setDeath(false, goban); 
										g2.setDeath(false, goban); 
										g2.setSeki(true);
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
