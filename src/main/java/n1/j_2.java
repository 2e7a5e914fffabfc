package n1;

public interface j_2 extends i_2 {
}
