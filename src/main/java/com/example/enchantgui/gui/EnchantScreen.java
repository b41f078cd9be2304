package com.example.enchantgui.gui;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.class_1132;
import net.minecraft.class_11909;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

/**
 * Two sliding panels (enchantment list on the left, held item on the right) plus buttons, all
 * driven by one open/close animation value.
 */
public class EnchantScreen extends class_437 {

    private static final int ROW = 20;
    private static final int TOP = 44;
    private static final int H   = 136;
    private static final int GAP = 8;

    private class_342 searchF, levelF;
    private final List<Ench> list = new ArrayList<>();
    private int scroll;
    private String filter = "";
    private final Set<Ench> sel = new HashSet<>();
    private final Random rnd = new Random();

    private long openAt;
    private boolean closing;
    private long closeAt;

    /**
     * Background particle; life counts down to 0 and is then respawned; max is used to fade it out
     * over the last half of its life.
     */
    record Part(double x, double y, double vx, double vy, float sz, int life, int max, int col) {}
    private final Part[] pts = new Part[15];

    /**
     * The display name is built once at load, so search filtering never rebuilds it.
     */
    record Ench(class_2960 id, class_6880<class_1887> entry, String name) {}

    public EnchantScreen() {
        super(class_2561.method_43470("EG"));
        for (int i = 0; i < pts.length; i++) spawn(i);
    }

    private void spawn(int i) {
        Theme t = Theme.cur();
        // Spawns below the bottom edge and drifts upward (vy is always negative, -0.5 to -2.5 per
        // frame); colour is the theme highlight with alpha forced to 0x33.
        pts[i] = new Part(rnd.nextInt(360), field_22790 + 5, (rnd.nextDouble()-.5)*.8,
                -(.5+rnd.nextDouble()*2), 1.5f + rnd.nextFloat()*2,
                60+rnd.nextInt(120), 60+rnd.nextInt(120),
                (t.highlight() & 0xFFFFFF) | 0x33000000);
    }

    // smoothstep progress of the open/close animation; finishes closing when done
    private float anim() {
        // Once closing, this returns 1 down to 0 over 400 ms and then runs the real close; every
        // caller of anim() can finish the close.
        if (closing) {
            float dt = (System.currentTimeMillis() - closeAt) / 400f;
            if (dt >= 1f) { super.method_25419(); return 0f; }
            // Smoothstep 3t²-2t³, e.g. dt=0.5 gives 0.5 and dt=0.25 gives about 0.156.
            return 1f - dt * dt * (3 - 2 * dt);
        }
        float dt = (System.currentTimeMillis() - openAt) / 450f;
        if (dt >= 1f) return 1f;
        return dt * dt * (3 - 2 * dt);
    }

    @Override
    public void method_25419() {
        // Only starts the 400 ms close animation; the real close comes from anim() once it
        // finishes. A second request does not restart the timer.
        if (!closing) { closing = true; closeAt = System.currentTimeMillis(); }
    }

    private int lpx() { return 8; }
    private int rpx() { return lpx() + lw() + GAP; }
    /**
     * Capped at 150; on narrow windows it is half the width minus GAP, so both panels fit side by
     * side.
     */
    private int lw()  { return Math.min(150, field_22789/2 - GAP); }
    private int rw()  { return Math.min(150, field_22789 - rpx() - 8); }
    private int cx()  { return field_22789/2; }

    @Override protected void method_25426() {
        super.method_25426();
        // Restarted on every init, including resizes, so the slide-in plays again.
        openAt = System.currentTimeMillis();
        closing = false;

        searchF = new class_342(field_22793, 0, 0, 120, 16, class_2561.method_43470(""));
        searchF.method_47404(class_2561.method_43470("🔍 Search..."));
        // Any edit jumps back to the top, so the scroll offset never points past the shorter
        // filtered list.
        searchF.method_1863(s -> { filter = s.toLowerCase(); scroll = 0; });
        method_37063(searchF);

        levelF = new class_342(field_22793, 0, 0, 50, 16, class_2561.method_43470("255"));
        levelF.method_1852("255");
        // Five characters allow values up to 99999; apply() still clamps to Short.MAX_VALUE.
        levelF.method_1880(5);
        method_37063(levelF);

        load();
    }

    // "fire_aspect" -> "Fire Aspect"
    private String engName(class_2960 id) {
        String path = id.method_12832();
        StringBuilder sb = new StringBuilder();
        boolean cap = true;
        for (char c : path.toCharArray()) {
            if (c == '_') { sb.append(' '); cap = true; }
            else if (cap) { sb.append(Character.toUpperCase(c)); cap = false; }
            else sb.append(c);
        }
        return sb.toString();
    }

    private void load() {
        list.clear();
        // With no world loaded the list stays empty.
        if (field_22787.field_1687 == null) return;
        class_2378<class_1887> reg = field_22787.field_1687
                .method_30349().method_30530(class_7924.field_41265);
        reg.method_42017().forEach(e -> {
            // Registry entries without a key are skipped, so every Ench has a non-null id.
            class_2960 id = e.method_40230().map(k -> k.method_29177()).orElse(null);
            if (id != null) list.add(new Ench(id, e, engName(id)));
        });
    }

    private List<Ench> filtered() {
        // Returns the backing list itself when there is no filter. Callers only read it, and all()
        // copies from it.
        return filter.isEmpty() ? list : list.stream().filter(e -> e.name.toLowerCase().contains(filter)).toList();
    }

    private void all()  { sel.clear(); sel.addAll(filtered()); }

    private boolean hit(int mx, int my, int x, int y, int w, int h) {
        return mx >= x && mx <= x+w && my >= y && my <= y+h;
    }

    @Override public boolean method_25402(class_11909 click, boolean doubled) {
        if (closing) return true;
        double mx = click.comp_4798(), my = click.comp_4799();
        float a = anim();
        int lw = lw();
        // Same slide offset as the render, so hit areas follow the animated panel position.
        int lx2 = (int)(lpx() - lw * (1f - a));

        // The theme button is tested at its resting y, not the animated header y used when
        // drawing.
        if (hit((int)mx,(int)my, 8, 4, 90, 20)) {
            if (!doubled) { Theme.next(); for (int i=0;i<pts.length;i++) spawn(i); }
            return true;
        }
        if (hit((int)mx,(int)my, field_22789-22, 4, 18, 18)) {
            if (!doubled) method_25419();
            return true;
        }

        // The list hit area spans y 80 to 176, matching the rows drawn from afterLvY+4 =
        // TOP+4+33+4 = 85.
        int listTop = 80;
        if (mx >= lx2 && mx <= lx2+lw && my >= listTop && my <= 176) {
            if (doubled) return true;
            // rows are drawn starting 5px below the list area's top
            int idx = scroll + (int)((my - (listTop + 5)) / ROW);
            List<Ench> fl = filtered();
            // Clicks in the 5px gap above the first row would otherwise round toward index scroll
            // and toggle it.
            if (my >= listTop + 5 && idx >= 0 && idx < fl.size()) {
                Ench e = fl.get(idx);
                if (sel.contains(e)) sel.remove(e); else sel.add(e);
            }
            return true;
        }

        int c = cx();
        // The buttons slide up 20px while opening; these hit boxes use the same offset as the
        // render.
        int btnY = 188 + (int)((1-a) * 20);
        if (hit((int)mx,(int)my, c-75, btnY, 70, 20)) { if (!doubled) apply(); return true; }
        if (hit((int)mx,(int)my, c-1, btnY, 36, 20))   { if (!doubled) all(); return true; }
        if (hit((int)mx,(int)my, c+39, btnY, 36, 20))   { if (!doubled) sel.clear(); return true; }

        return super.method_25402(click, doubled);
    }

    @Override public boolean method_25401(double mx, double my, double ha, double va) {
        float a = anim();
        int lx2 = (int)(lpx() - lw() * (1f - a));
        int listTop = 80;
        if (!closing && mx >= lx2 && mx <= lx2+lw() && my >= listTop && my <= 176) {
            // Clamped so that at least 4 rows stay visible at the bottom, e.g. 10 matches allow
            // scroll 0 to 6; an empty list keeps it at 0.
            scroll = Math.max(0, Math.min(scroll - (int)va, Math.max(0, filtered().size() - 4)));
            return true;
        }
        return super.method_25401(mx, my, ha, va);
    }

    private void bbox(class_332 ctx, int x, int y, int w, int h, int bg, int br) {
        ctx.method_25294(x, y, x+w, y+h, bg);
        ctx.method_25294(x, y, x+w, y+1, br);
        ctx.method_25294(x, y+h-1, x+w, y+h, br);
        ctx.method_25294(x, y, x+1, y+h, br);
        ctx.method_25294(x+w-1, y, x+w, y+h, br);
    }

    // button with rounded-looking corners, faded by the animation alpha
    private void bbtn(class_332 ctx, String txt, int x, int y, int w, int h,
                      boolean hov, int bg, int br, int tc, float a) {
        int aa = (int)(255 * a);
        // Three overlapping rectangles inset by 2, 1 and 0 px give stepped corners.
        ctx.method_25294(x+2, y, x+w-2, y+h, (aa<<24)|(bg&0xFFFFFF));
        ctx.method_25294(x+1, y+1, x+w-1, y+h-1, (aa<<24)|(bg&0xFFFFFF));
        ctx.method_25294(x, y+2, x+w, y+h-2, (aa<<24)|(bg&0xFFFFFF));
        ctx.method_25294(x+2, y, x+w-2, y+1, (aa<<24)|(br&0xFFFFFF));
        ctx.method_25294(x+2, y+h-1, x+w-2, y+h, (aa<<24)|(br&0xFFFFFF));
        ctx.method_25294(x, y+2, x+1, y+h-2, (aa<<24)|(br&0xFFFFFF));
        ctx.method_25294(x+w-1, y+2, x+w, y+h-2, (aa<<24)|(br&0xFFFFFF));
        if (hov) {
            // Hover highlight has 50/255 alpha at full animation, scaled down as the buttons fade.
            int g = 50*aa/255;
            ctx.method_25294(x+1, y+1, x+w-1, y+2, (g<<24)|0xFFFFFF);
            ctx.method_25294(x+1, y+h-2, x+w-1, y+h-1, (g<<24)|0xFFFFFF);
        }
        int tw = field_22793.method_1727(txt);

        ctx.method_51433(field_22793, txt, x+w/2-tw/2, y+h/2-4, (aa<<24)|(tc&0xFFFFFF), true);
    }

    private void clip(class_332 ctx, String t, int x, int y, int m, int c) {
        ctx.method_51433(field_22793, field_22793.method_27523(t, m), x, y, c, true);
    }

    @Override public void method_25394(class_332 ctx, int mx, int my, float delta) {
        float a = anim();
        // Nothing is drawn in the last frame of the close, after anim() has already triggered the
        // real close.
        if (closing && a <= 0.001f) return;
        Theme t = Theme.cur();
        int w=field_22789, h=field_22790;
        int c=cx(), lw=lw(), rw=rw(), lx=lpx(), rx=rpx();

        for (int i=0;i<5;i++) {
            float p = i/5f;
            // Each of the 5 bands is phase-shifted by one fifth of a cycle, so the bg1/bg2 blend
            // travels down the screen.
            float wv = 0.5f+0.5f*(float)Math.sin(System.currentTimeMillis()/500.0*0.03 + p*6.28);
            int rr=(int)lerp((t.bg1()>>16)&0xFF,(t.bg2()>>16)&0xFF,wv);
            int gg=(int)lerp((t.bg1()>>8)&0xFF,(t.bg2()>>8)&0xFF,wv);
            int bb=(int)lerp(t.bg1()&0xFF,t.bg2()&0xFF,wv);
            ctx.method_25294(0,(int)(p*h),w,(int)((p+.2f)*h), 0xFF000000|(rr<<16)|(gg<<8)|bb);
        }

        if (a < 1f) ctx.method_25294(0, 0, w, h, (int)((1-a)*80)<<24);

        for (int i=0;i<pts.length;i++) {
            Part p = pts[i];
            int life = p.life() - 1;
            // Dead particles are respawned and skip drawing for this frame.
            if (life <= 0) { spawn(i); continue; }
            pts[i] = new Part(p.x()+p.vx(), p.y()+p.vy(), p.vx(), p.vy(), p.sz(), life, p.max(), p.col());
            ctx.method_25294((int)p.x(),(int)p.y(),(int)(p.x()+p.sz()),(int)(p.y()+p.sz()),
                    Math.min(80,(int)(Math.min(1f,(float)life/p.max()*2)*60*a))<<24|(p.col()&0xFFFFFF));
        }

        // The header starts 36px above the screen and slides to y 0 as a goes to 1.
        int hdrY = (int)((a-1)*36);
        ctx.method_25294(0,hdrY, w, hdrY+28, t.panelBg());
        ctx.method_25294(0,hdrY+27, w, hdrY+28, t.panelBorder());
        boolean thH = !closing && hit(mx,my, 8,hdrY+4, 90,20);
        ctx.method_25294(8,hdrY+4, 98,hdrY+24, thH?t.selectedBg():(t.panelBg()+0x33000000));
        ctx.method_51433(field_22793, "✨ "+Theme.curName(), 12, hdrY+7, t.text(), true);
        boolean clH = !closing && hit(mx,my, w-22,hdrY+5, 18,18);
        ctx.method_25294(w-22,hdrY+5, w-4,hdrY+23, clH?t.highlight():(t.panelBg()+0x44000000));
        ctx.method_51433(field_22793, "✖", w-18, hdrY+7, t.text(), true);

        ctx.method_51433(field_22793, "✨ Enchantments", c-48, hdrY+7, t.text(), true);

        int lx2 = (int)(lx - lw * (1f - a));
        bbox(ctx, lx2, TOP, lw, H, t.panelBg(), t.panelBorder());
        int lvY = TOP + 4;
        ctx.method_51433(field_22793, "→ Level:", lx2+6, lvY, t.highlight(), true);
        int levelFieldX = lx2 + 6;
        int levelFieldY = lvY + 11;
        bbox(ctx, levelFieldX-1, levelFieldY-1, 52, 18, t.panelBg()+0x66000000, t.panelBorder());
        // The level field border turns solid blue while focused; otherwise it uses the border
        // colour at the animation alpha.
        int fc = levelF.method_25370() ? 0xFF3377FF : (t.panelBorder()&0xFFFFFF)|((int)(255*a))<<24;
        ctx.method_25294(levelFieldX-1, levelFieldY-1, levelFieldX+51, levelFieldY, fc);
        ctx.method_25294(levelFieldX-1, levelFieldY+16, levelFieldX+51, levelFieldY+17, fc);
        ctx.method_25294(levelFieldX-1, levelFieldY-1, levelFieldX, levelFieldY+17, fc);
        ctx.method_25294(levelFieldX+50, levelFieldY-1, levelFieldX+51, levelFieldY+17, fc);

        // Widgets are repositioned every frame so they follow the sliding panel.
        searchF.method_46421(lx2+4); searchF.method_46419(26); searchF.method_25358(lw-8);
        levelF.method_46421(levelFieldX); levelF.method_46419(levelFieldY);

        int afterLvY = lvY + 33;
        ctx.method_25294(lx2+2, afterLvY, lx2+lw-2, afterLvY+1, t.panelBorder());
        List<Ench> fl = filtered();
        int yy = afterLvY + 4, listH = 176-yy;
        // Draws only as many rows as fit in the 176-yy pixels, starting at the scroll offset.
        for (int i=scroll; i<Math.min(fl.size(), scroll+listH/ROW); i++) {
            Ench e = fl.get(i);
            boolean s = sel.contains(e);
            boolean hov = !closing && mx>=lx2 && mx<=lx2+lw && my>=yy && my<=yy+ROW;
            if (s) ctx.method_25294(lx2+1,yy+1,lx2+lw-1,yy+ROW-1,t.selectedBg());
            else if (hov) ctx.method_25294(lx2+1,yy+1,lx2+lw-1,yy+ROW-1,t.panelBg()+0x22000000);
            clip(ctx, (s?"✔ ":"✧ ")+e.name, lx2+5, yy+2, lw-14, s?t.selectedText():(hov?t.highlight():t.text()));
            yy += ROW;
        }
        clip(ctx, "Found: "+fl.size(), lx2+4, 170, lw-8, t.textDim());

        int rx2 = (int)(w - (w - rx) * a);
        bbox(ctx, rx2, TOP, rw, H, t.panelBg(), t.panelBorder());
        ctx.method_51433(field_22793, "→ Enchant:", rx2+5, TOP+4, t.highlight(), true);
        class_1799 hand = field_22787.field_1724 != null ? field_22787.field_1724.method_6047() : null;
        if (hand != null && !hand.method_7960()) {
            int ix = rx2+rw/2-16, iy = TOP+14;
            ctx.method_51427(hand, ix, iy);
            clip(ctx, hand.method_7964().getString(), rx2+6, iy+36, rw-14, t.selectedText());
            if (hand.method_7963()) {
                int md = hand.method_7936(), dm = hand.method_7919();
                // Max damage is floored at 1 to avoid division by zero; pct is the share of
                // durability left.
                float pct = 1f-(float)dm/Math.max(1,md);
                int bw = Math.min(rw-16, 80), bx = rx2+rw/2-bw/2, by = iy+50;
                ctx.method_25294(bx,by,bx+bw,by+3, 0xFF333333);
                ctx.method_25294(bx,by,bx+(int)(bw*pct),by+3,
                        pct>.5f?0xFF33CC33:(pct>.25f?0xFFCCAA00:0xFFCC3333));
            }
            class_9304 ench = hand.method_58694(class_9334.field_49633);
            if (ench != null && !ench.method_57543()) {
                int ey = 124;
                ctx.method_51433(field_22793, "✨ Already has:", rx2+5, ey, t.textDim(), true); ey+=10;
                int cnt=0;
                for (class_6880<class_1887> entry : ench.method_57534()) {
                    // Only the first three enchantments are listed; the rest appear as a "+N..."
                    // count.
                    if (cnt++>=3) break;
                    int lev = ench.method_57536(entry);
                    // Assumes every enchantment on the item has a registry key, since get() throws
                    // otherwise.
                    class_2960 eid = entry.method_40230().get().method_29177();
                    clip(ctx, engName(eid)+" "+toRoman(lev), rx2+7, ey, rw-14, t.text()-0x33000000); ey+=10;
                }
                if (ench.method_57541()>3) clip(ctx,"+"+(ench.method_57541()-3)+"...", rx2+7, ey, rw-14, t.textDim());
            } else {
                ctx.method_51433(field_22793, "No enchants yet", rx2+7, 124, t.textDim(), true);
            }
        } else {
            ctx.method_51433(field_22793, "✖ No item", rx2+8, 68, t.textDim(), true);
            clip(ctx, "Hold an item in your hand", rx2+6, 82, rw-14, t.textDim()-0x44000000);
        }
        int btnY = 188 + (int)((1-a)*20);
        boolean enchantH = !closing && hit(mx,my,c-75,btnY,70,20);
        boolean allH = !closing && hit(mx,my,c-1,btnY,36,20);
        boolean clearH = !closing && hit(mx,my,c+39,btnY,36,20);
        bbtn(ctx,"✦ Enchant",c-75,btnY,70,20,enchantH,t.accent(),t.panelBorder(),t.text(),a);
        bbtn(ctx,"⊞ All",c-1,btnY,36,20,allH,t.panelBg()+0x44000000,t.panelBorder(),t.text(),a);
        bbtn(ctx,"⊟ Clear",c+39,btnY,36,20,clearH,t.panelBg()+0x44000000,t.panelBorder(),t.text(),a);

        clip(ctx, "✔ "+sel.size()+" selected", 8, h-14, 120, t.selectedText());

        super.method_25394(ctx, mx, my, delta);
    }

    private static String toRoman(int n) {
        return switch (n) {
            case 1 -> "I"; case 2 -> "II"; case 3 -> "III"; case 4 -> "IV";
            case 5 -> "V"; case 6 -> "VI"; case 7 -> "VII"; case 8 -> "VIII";
            case 9 -> "IX"; case 10 -> "X"; default -> String.valueOf(n);
        };
    }

    private void apply() {
        if (field_22787.field_1724 == null || sel.isEmpty()) return;
        int lvl = 255;
        // An empty or non-numeric entry keeps 255; valid values are clamped to 1..32767.
        try { lvl = Math.max(1, Math.min(Short.MAX_VALUE, Integer.parseInt(levelF.method_1882()))); }
        catch (Exception ignored) {}
        class_1799 stack = field_22787.field_1724.method_6047();
        if (stack.method_7960()) {
            field_22787.field_1724.method_7353(class_2561.method_43470("❌ Empty hand!"), true);
            return;
        }
        // Starts from the item's existing enchantments, so selected ones are added or overwritten
        // and others are kept; on a remote server in survival the client's stack is left alone.
        class_9304.class_9305 b = new class_9304.class_9305(stack.method_58695(class_9334.field_49633, class_9304.field_49385));
        for (Ench e : sel) b.method_57550(e.entry, lvl);
        if (field_22787.field_1724.method_31549().field_7477 || field_22787.method_1576() != null) stack.method_57379(class_9334.field_49633, b.method_57549());
        int slot = field_22787.field_1724.method_31548().method_67532();
        if (field_22787.field_1724.method_31549().field_7477) {
            // Sends the edited stack through the creative slot call for the selected hotbar slot.
            field_22787.field_1761.method_2909(stack, 36 + slot);
        } else {
            // survival in singleplayer: apply the same enchantments to the integrated server's copy
            class_1132 srv = field_22787.method_1576();
            if (srv != null) {
                class_3222 sp = srv.method_3760().method_14602(field_22787.field_1724.method_5667());
                if (sp != null) {
                    class_1799 ss = sp.method_31548().method_5438(slot);
                    if (!ss.method_7960()) {
                        class_9304.class_9305 sb = new class_9304.class_9305(ss.method_58695(class_9334.field_49633, class_9304.field_49385));
                        for (Ench e : sel) if (e.id != null) {
                                // Each id is looked up again in the server registry, because the
                                // client entry belongs to the client world's registries.
                                var se = srv.method_30611().method_30530(class_7924.field_41265).method_10223(e.id);
                                if (se.isPresent()) sb.method_57550(se.get(), lvl);
                            }
                        ss.method_57379(class_9334.field_49633, sb.method_57549());
                        // Resyncs the server player's open container so the client sees the
                        // server-side change.
                        sp.field_7512.method_7623();
                    }
                }
            } else {
                field_22787.field_1724.method_7353(class_2561.method_43470("⚠ Creative or singleplayer only"), true);
            }
        }
    }

    private static float lerp(float a, float b, float t) { return a+(b-a)*t; }
}
