#!/usr/bin/env python3
"""The Android part of the Maven build, run in generate-sources (see pom.xml).

1. The sources that compile: src/main/java less build/kept-out.txt, plus stubs/,
   copied to target/generated-sources/app.
2. Every AAR's classes.jar and libs/*.jar unzipped into target/classes
   (test-only AARs into target/test-classes).
3. Resources: the app's res and every AAR's res, rewritten where Debian's aapt (v1)
   rejects newer syntax, compiled by aapt into target/resources.ap_, with the app's R,
   one R per library package and the merged manifest.
4. Robolectric's com/android/tools/test_config.properties.
"""
import glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, "target")
PKG = "com.ixvinix.visualizationvideomaker"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_NS = "http://schemas.android.com/apk/res/android"
TOOLS_NS = "http://schemas.android.com/tools"
# framework attributes newer than API 29 that the libraries use, with their real ids (android-all 35)
EXTRA_FRAMEWORK_ATTRS = {"lStar": ("0x01010647", "float")}


def sources():
    out = os.path.join(T, "generated-sources", "app")
    shutil.rmtree(out, ignore_errors=True)
    kept_out = set()
    with open(os.path.join(BASE, "build", "kept-out.txt")) as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith("#"):
                kept_out.add(line)
    for root in ("src/main/java", "stubs"):
        top = os.path.join(BASE, root)
        for d, _, files in os.walk(top):
            for name in files:
                rel = os.path.relpath(os.path.join(d, name), BASE)
                if rel in kept_out or not name.endswith((".java", ".kt")):
                    continue
                dst = os.path.join(out, os.path.relpath(os.path.join(d, name), top))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copyfile(os.path.join(d, name), dst)


def unpack_aars(src, classes):
    """Unzips each AAR once; returns [(name, folder)]."""
    done = []
    for aar in sorted(glob.glob(os.path.join(T, src, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        folder = os.path.join(T, "aar", name)
        stamp = os.path.join(folder, ".unpacked")
        if not os.path.exists(stamp):
            shutil.rmtree(folder, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(folder)
            for jar in [os.path.join(folder, "classes.jar")] + glob.glob(os.path.join(folder, "libs", "*.jar")):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(os.path.join(T, classes))
            open(stamp, "w").close()
        done.append((name, folder))
    return done


# ---- resources ----------------------------------------------------------------------------

def api_level(folder):
    m = re.search(r"-v(\d+)(?:-|$)", folder)
    return int(m.group(1)) if m else 0


def expand_macros(text, macros):
    return re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)


def rewrite_values(text, macros):
    text = expand_macros(re.sub(r"<macro\b[^>]*>.*?</macro>", "", text, flags=re.S), macros)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<dimen\s+name=\"([^\"]+)\"\s*>([^<]*%)</dimen>",
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        seen = set()
        lines = []
        for attr in re.finditer(r"<attr\b[^>]*?(?:/>|>.*?</attr>)", m.group(2), flags=re.S):
            a = attr.group(0)
            n = re.search(r'name="([^"]+)"', a).group(1)
            if n in seen:
                continue
            seen.add(n)
            if n.startswith("android:"):
                a = re.sub(r'\s+format="[^"]*"', "", a)
                a = re.sub(r">.*?</attr>", "/>", a, flags=re.S)
            lines.append(a)
        return m.group(1) + "\n".join(lines) + m.group(3)

    return re.sub(r"(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)", styleable, text, flags=re.S)


def copy_res(src, dst, macros, navigation_as_xml=False):
    for d in sorted(os.listdir(src)):
        if api_level(d) > 29:
            continue
        target = d
        if navigation_as_xml and d.startswith("navigation"):
            target = "xml" + d[len("navigation"):]
        os.makedirs(os.path.join(dst, target), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            s, t = os.path.join(src, d, f), os.path.join(dst, target, f)
            if d.startswith("values") and f.endswith(".xml"):
                with open(s, encoding="utf-8") as fh:
                    text = rewrite_values(fh.read(), macros)
                with open(t, "w", encoding="utf-8") as fh:
                    fh.write(text)
            elif f.endswith(".xml"):
                with open(s, encoding="utf-8") as fh:
                    text = fh.read()
                if navigation_as_xml:
                    text = text.replace("@navigation/", "@xml/")
                with open(t, "w", encoding="utf-8") as fh:
                    fh.write(expand_macros(text, macros))
            else:
                shutil.copyfile(s, t)


def forward_ids(res_dirs):
    """aapt v1 rejects @id/x before x is declared: make every @id/ a @+id/ in xml files."""
    for res in res_dirs:
        for f in glob.glob(os.path.join(res, "*", "*.xml")):
            if os.path.basename(os.path.dirname(f)).startswith("values"):
                continue
            with open(f, encoding="utf-8") as fh:
                text = fh.read()
            new = re.sub(r'"@id/', '"@+id/', text)
            if new != text:
                with open(f, "w", encoding="utf-8") as fh:
                    fh.write(new)


def macros_of(res):
    out = {}
    for f in glob.glob(os.path.join(res, "values*", "*.xml")):
        with open(f, encoding="utf-8") as fh:
            for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>', fh.read()):
                out[m.group(1)] = m.group(2).strip()
    return out


def framework_extra():
    """A tiny 'android' package with the framework attrs that API 29's framework-res lacks."""
    folder = os.path.join(T, "android-extra")
    apk = os.path.join(folder, "extra.apk")
    if os.path.exists(apk):
        return apk
    os.makedirs(os.path.join(folder, "res", "values"), exist_ok=True)
    with open(os.path.join(folder, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="%s" package="android"/>\n' % ANDROID_NS)
    with open(os.path.join(folder, "res", "values", "attrs.xml"), "w") as f:
        f.write("<resources>\n")
        for name, (rid, fmt) in EXTRA_FRAMEWORK_ATTRS.items():
            f.write('  <attr name="%s" format="%s"/>\n  <public type="attr" name="%s" id="%s"/>\n' % (name, fmt, name, rid))
        f.write("</resources>\n")
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(folder, "AndroidManifest.xml"),
                    "-S", os.path.join(folder, "res"), "-I", FRAMEWORK, "-F", apk], check=True)
    return apk


def merge_manifests(aars):
    ET.register_namespace("android", ANDROID_NS)
    ET.register_namespace("tools", TOOLS_NS)
    app = ET.parse(os.path.join(BASE, "src", "main", "AndroidManifest.xml"))
    root = app.getroot()
    application = root.find("application")
    have = {(e.tag, e.get("{%s}name" % ANDROID_NS)) for e in list(root) + list(application)}
    for name, folder in aars:
        path = os.path.join(folder, "AndroidManifest.xml")
        if not os.path.exists(path):
            continue
        lib = ET.parse(path).getroot()
        lib_pkg = lib.get("package")

        def qualify(e):
            for k, v in list(e.attrib.items()):
                if k.startswith("{%s}" % TOOLS_NS):
                    del e.attrib[k]
                elif isinstance(v, str):
                    v = v.replace("${applicationId}", PKG)
                    if k == "{%s}name" % ANDROID_NS and v.startswith(".") and e.tag in ("activity", "service", "provider", "receiver"):
                        v = lib_pkg + v
                    e.set(k, v)
            for c in e:
                qualify(c)

        for e in lib:
            if e.tag in ("uses-permission", "permission") and (e.tag, e.get("{%s}name" % ANDROID_NS)) not in have:
                qualify(e)
                root.insert(0, e)
                have.add((e.tag, e.get("{%s}name" % ANDROID_NS)))
        lib_app = lib.find("application")
        if lib_app is None:
            continue
        for k, v in lib_app.attrib.items():
            if k == "{%s}appComponentFactory" % ANDROID_NS and k not in application.attrib:
                application.set(k, v)
        for e in lib_app:
            key = (e.tag, e.get("{%s}name" % ANDROID_NS).replace("${applicationId}", PKG))
            if key in have:
                # same component twice (androidx.startup's provider): join the meta-data
                if e.tag == "provider":
                    mine = [c for c in application if (c.tag, c.get("{%s}name" % ANDROID_NS)) == key][0]
                    names = {m.get("{%s}name" % ANDROID_NS) for m in mine}
                    for m in e:
                        if m.get("{%s}name" % ANDROID_NS) not in names:
                            qualify(m)
                            mine.append(m)
                continue
            qualify(e)
            application.append(e)
            have.add((e.tag, e.get("{%s}name" % ANDROID_NS)))
    out = os.path.join(T, "merged", "AndroidManifest.xml")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    app.write(out, encoding="utf-8", xml_declaration=True)
    return out


def read_symbols(path):
    """R.txt lines: 'int attr foo 0x7f010000' or 'int[] styleable Foo { 0x1, 0x2 }'."""
    out = {}
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                out[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return out


def write_r(pkg, symbols, values, out_dir, final):
    types = {}
    for (t, n), (kind, v) in symbols.items():
        kind, v = values.get((t, n), (kind, v))
        types.setdefault(t, []).append((kind, n, v))
    mod = "public static final" if final else "public static"
    lines = ["package %s;" % pkg, "", "public final class R {"]
    for t in sorted(types):
        lines.append("  public static final class %s {" % t)
        for kind, n, v in sorted(types[t], key=lambda x: x[1]):
            lines.append("    %s %s %s = %s;" % (mod, kind, n, v))
        lines.append("  }")
    lines.append("}")
    path = os.path.join(out_dir, *pkg.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("\n".join(lines) + "\n")


def resources(aars):
    res_root = os.path.join(T, "res")
    shutil.rmtree(res_root, ignore_errors=True)
    libs = [(n, f) for n, f in aars if os.path.isdir(os.path.join(f, "res"))]
    macros = {}
    for _, f in libs:
        macros.update(macros_of(os.path.join(f, "res")))
    app_res = os.path.join(res_root, "app")
    os.makedirs(app_res)
    if os.path.isdir(os.path.join(BASE, "src", "main", "res")):
        copy_res(os.path.join(BASE, "src", "main", "res"), app_res, macros, navigation_as_xml=True)
    dirs = [app_res]
    for n, f in libs:
        d = os.path.join(res_root, n)
        copy_res(os.path.join(f, "res"), d, macros)
        dirs.append(d)
    forward_ids(dirs)
    manifest = merge_manifests(aars)
    r_out = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(r_out, ignore_errors=True)
    os.makedirs(r_out)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-I", framework_extra(),
           "-J", r_out, "--output-text-symbols", T, "-F", os.path.join(T, "resources.ap_")]
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for d in dirs:
        cmd += ["-S", d]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stderr[-20000:])
        sys.exit("aapt failed")
    # Robolectric's AssetManager.list() reports a file below a subfolder with its whole path
    # unless the folder has its own zip entry (Android lists the folder): add those entries.
    with zipfile.ZipFile(os.path.join(T, "resources.ap_"), "a") as z:
        names = set(z.namelist())
        for d in sorted({n[:i + 1] for n in names if n.startswith("assets/") for i in range(7, len(n)) if n[i] == "/"}):
            if d not in names:
                z.writestr(d, "")
    values = read_symbols(os.path.join(T, "R.txt"))
    # R.navigation.x: the navigation graphs are compiled as res/xml
    nav = os.path.join(BASE, "src", "main", "res", "navigation")
    app_r = os.path.join(r_out, *PKG.split("."), "R.java")
    if os.path.isdir(nav):
        names = sorted(f[:-4] for f in os.listdir(nav) if f.endswith(".xml"))
        alias = "  public static final class navigation {\n" + "".join(
            "    public static final int %s = %s;\n" % (n, values[("xml", n)][1]) for n in names) + "  }\n"
        with open(app_r) as f:
            text = f.read()
        with open(app_r, "w") as f:
            f.write(text[:text.rindex("}")] + alias + "}\n")
    done = {PKG}
    for n, f in aars:
        rtxt, man = os.path.join(f, "R.txt"), os.path.join(f, "AndroidManifest.xml")
        if not os.path.exists(rtxt) or not os.path.exists(man):
            continue
        pkg = ET.parse(man).getroot().get("package")
        if pkg in done:
            continue
        done.add(pkg)
        write_r(pkg, read_symbols(rtxt), values, r_out, final=False)
    return manifest, app_res


def test_config(manifest, app_res):
    path = os.path.join(T, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_merged_resources=%s\n" % app_res)
        f.write("android_merged_assets=%s\n" % os.path.join(BASE, "src", "main", "assets"))
        f.write("android_resource_apk=%s\n" % os.path.join(T, "resources.ap_"))
        f.write("android_custom_package=%s\n" % PKG)


def main():
    sources()
    aars = unpack_aars("aars", "classes")
    unpack_aars("test-aars", "test-classes")
    manifest, app_res = resources(aars)
    test_config(manifest, app_res)


if __name__ == "__main__":
    main()
