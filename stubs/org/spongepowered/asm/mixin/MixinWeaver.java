// Stand-in for the Mixin runtime: weaves the mixins named in a mixin config into the compiled classes, once.
package org.spongepowered.asm.mixin;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Label;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.AdviceAdapter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Method;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.MethodNode;

/**
 * Unlike the Mixin runtime, which changes classes as they load, this rewrites the compiled class
 * files on disk.
 */
public class MixinWeaver {
    private static final String INJECT = "Lorg/spongepowered/asm/mixin/injection/Inject;";
    private static final Type CI = Type.getObjectType("org/spongepowered/asm/mixin/injection/callback/CallbackInfo");
    private static final Type CIR = Type.getObjectType("org/spongepowered/asm/mixin/injection/callback/CallbackInfoReturnable");

    /** Arguments: the classes folder and the mixin config's file name in it. */
    public static void main(String[] args) throws Exception {
        Path classes = Path.of(args[0]);
        String config = Files.readString(classes.resolve(args[1]));
        // Only the "package" and "mixins" keys are read, by pattern and not as JSON; Mixin also
        // applies the "client" and "server" lists.
        Matcher pkg = Pattern.compile("\"package\"\\s*:\\s*\"([^\"]+)\"").matcher(config);
        Matcher mixins = Pattern.compile("\"mixins\"\\s*:\\s*\\[([^]]*)]").matcher(config);
        if (!pkg.find() || !mixins.find()) throw new IllegalArgumentException(args[1] + " names no package or mixins");
        Matcher name = Pattern.compile("\"(\\w+)\"").matcher(mixins.group(1));
        while (name.find()) weave(classes, pkg.group(1).replace('.', '/') + "/" + name.group(1));
    }

    private static ClassNode read(Path classes, String name) throws Exception {
        ClassNode node = new ClassNode();
        new ClassReader(Files.readAllBytes(classes.resolve(name + ".class"))).accept(node, ClassReader.SKIP_FRAMES);
        return node;
    }

    /** The annotation itself when key is null, else its key's value; null when absent. */
    private static Object get(List<AnnotationNode> annotations, String desc, String key) {
        for (AnnotationNode a : annotations == null ? List.<AnnotationNode>of() : annotations) {
            if (!a.desc.equals(desc)) continue;
            for (int i = 0; key != null && a.values != null && i < a.values.size(); i += 2) {
                if (a.values.get(i).equals(key)) return a.values.get(i + 1);
            }
            return key == null ? a : null;
        }
        return null;
    }

    private static void weave(Path classes, String mixinName) throws Exception {
        ClassNode mixin = read(classes, mixinName);
        Type targetType = (Type) ((List<?>) get(mixin.invisibleAnnotations, "Lorg/spongepowered/asm/mixin/Mixin;", "value")).get(0);
        ClassNode target = read(classes, targetType.getInternalName());
        String marker = "mixin$" + mixinName.replace('/', '$');
        // The synthetic marker field, which Mixin does not add, makes a second run leave an
        // already woven target as it is.
        if (target.fields.stream().anyMatch(f -> f.name.equals(marker))) return;
        target.fields.add(new FieldNode(Opcodes.ACC_PRIVATE | Opcodes.ACC_STATIC | Opcodes.ACC_SYNTHETIC, marker, "Z", null, null));

        // Renamed to the target, the mixin's fields and methods (not constructors) join the target.
        ClassNode merged = new ClassNode();
        mixin.accept(new ClassRemapper(merged, new SimpleRemapper(mixinName, target.name)));
        target.fields.addAll(merged.fields);
        for (MethodNode m : merged.methods) {
            // Mixin constructors are dropped, and with them their field initialisers, which Mixin
            // copies into the target's constructors.
            if (m.name.equals("<init>")) continue;
            if (get(m.invisibleAnnotations, "Lorg/spongepowered/asm/mixin/Overwrite;", null) != null) {
                target.methods.removeIf(t -> t.name.equals(m.name) && t.desc.equals(m.desc));
            }
            target.methods.add(m);
        }
        for (MethodNode m : merged.methods) {
            if (get(m.invisibleAnnotations, INJECT, null) != null) inject(target, m);
        }
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES);
        target.accept(writer);
        Files.write(classes.resolve(target.name + ".class"), writer.toByteArray());
    }

    private static void inject(ClassNode target, MethodNode handler) {
        String name = (String) get(handler.invisibleAnnotations, INJECT, "method");
        AnnotationNode at = (AnnotationNode) get(handler.invisibleAnnotations, INJECT, "at");
        // Every value but HEAD is woven as RETURN, while Mixin also knows other points such as
        // TAIL and INVOKE.
        boolean head = "HEAD".equals(get(List.of(at), at.desc, "value"));
        boolean cancellable = Boolean.TRUE.equals(get(handler.invisibleAnnotations, INJECT, "cancellable"));
        Type[] args = Type.getArgumentTypes(handler.desc);
        MethodNode method = target.methods.stream()
                .filter(m -> m.name.equals(name) && Arrays.equals(Type.getArgumentTypes(m.desc), Arrays.copyOf(args, args.length - 1)))
                .findFirst().orElseThrow(() -> new IllegalStateException("no " + name + " in " + target.name));
        Type returns = Type.getReturnType(method.desc);
        boolean isStatic = (method.access & Opcodes.ACC_STATIC) != 0;
        MethodNode woven = new MethodNode(method.access, method.name, method.desc, method.signature, method.exceptions.toArray(new String[0]));
        method.accept(new AdviceAdapter(Opcodes.ASM9, woven, method.access, method.name, method.desc) {
            @Override
            protected void onMethodEnter() {
                // At HEAD (of void methods here): a cancelled callback returns at once.
                if (!head) return;
                int info = callback(false);
                if (!cancellable) return;
                Label go = newLabel();
                loadLocal(info);
                invokeVirtual(CI, Method.getMethod("boolean isCancelled()"));
                ifZCmp(EQ, go);
                returnValue();
                mark(go);
            }

            @Override
            protected void onMethodExit(int opcode) {
                // At RETURN: the handler may replace the value about to be returned.
                if (head || opcode == ATHROW) return;
                if (returns == Type.VOID_TYPE) {
                    callback(false);
                    return;
                }
                box(returns);
                loadLocal(callback(true));
                invokeVirtual(CIR, Method.getMethod("Object getReturnValue()"));
                unbox(returns);
            }

            /** Makes the callback info (with the value on the stack, if withValue) and calls the handler. */
            private int callback(boolean withValue) {
                Type type = withValue ? CIR : CI;
                int value = withValue ? newLocal(Type.getType(Object.class)) : -1;
                if (withValue) storeLocal(value);
                newInstance(type);
                dup();
                push(name);
                push(cancellable);
                if (withValue) loadLocal(value);
                invokeConstructor(type, Method.getMethod(withValue ? "void <init>(String, boolean, Object)" : "void <init>(String, boolean)"));
                int info = newLocal(type);
                storeLocal(info);
                if (!isStatic) loadThis();
                loadArgs();
                loadLocal(info);
                visitMethodInsn(isStatic ? INVOKESTATIC : INVOKEVIRTUAL, target.name, handler.name, handler.desc, false);
                return info;
            }
        });
        target.methods.set(target.methods.indexOf(method), woven);
    }
}
